/*
 * Runs TicketHistoryMapper over this response with an empty list, blocking until it finishes. It
 * then returns a read-only copy of that list, or an empty one when data is null.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.TicketHistoryMapper
import co.id.valdevel.data_garrodor.data.TicketHistoryDao
import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import kotlinx.coroutines.runBlocking
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class TicketHistoryResponse : BaseApiDao<List<TicketHistoryDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<TicketHistoryDomainDao> {
        val list: MutableList<TicketHistoryDomainDao> = mutableListOf()
        if (data != null) {
            runBlocking {
                TicketHistoryMapper(this@TicketHistoryResponse, list as ArrayList<TicketHistoryDomainDao>).map()
            }
        }

        // toList() makes a new list, so later changes to the mapper's list do not reach the
        // caller.
        return list.toList()
    }
}
