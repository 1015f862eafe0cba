/*
 * Maps every reminder in the response through ReminderMapper and appends the results to listDomain
 * in order; response.data must be non-null.
 */
package app.domain.mapper

import com.valdevel.data_tax_smartgov.networking.response.ListReminderResponse
import com.valdevel.domain_tax_smartgov.data.ReminderDomainDao

/**
 * Mapping daftar [ListReminderResponse] ke [ReminderDomainDao].
 */
object ReminderListMapper {

    fun map(
        response: ListReminderResponse,
        listDomain: ArrayList<ReminderDomainDao>
    ) {
        for (dao in response.data!!) {
            val domainDao = ReminderMapper.toDomain(dao)
            listDomain.add(domainDao)
        }
    }
}
