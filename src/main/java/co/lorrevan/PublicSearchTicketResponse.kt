/*
 * Copies the ticket search result carried by this API response into a new
 * PublicSearchTicketDomainDao, field by field, so callers get the domain type rather than the
 * network data type.
 */
package co.lorrevan

import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.PublicSearchTicketDao
import co.id.valdevel.domain_garrodor.data.PublicSearchTicketDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class PublicSearchTicketResponse : BaseApiDao<PublicSearchTicketDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): PublicSearchTicketDomainDao {
        val searchTicket = PublicSearchTicketDomainDao()
        // With null data the returned object keeps whatever values its no-argument constructor
        // sets, and no exception is thrown.
        if (data != null) {
            searchTicket.ticketStatus = data!!.ticketStatus
            searchTicket.ticketNumber = data!!.ticketNumber
            searchTicket.categoryName = data!!.categoryName
            searchTicket.pemohon = data!!.pemohon
            searchTicket.createdAt = data!!.createdAt
        }
        return searchTicket
    }
}
