/*
 * Passes this response and an empty list to TicketListMapper, then returns that list when the
 * runBlocking block ends. When data is null the list stays empty.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.TicketListMapper
import co.id.valdevel.data_garrodor.data.TicketDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import kotlinx.coroutines.runBlocking
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class TicketsResponse : BaseApiDao<List<TicketDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<TicketDomainDao> {
        val list: MutableList<TicketDomainDao> = mutableListOf()
        if (data != null) {
            runBlocking {
                // Here this is the runBlocking CoroutineScope handed to collect, while the
                // response itself goes to the constructor.
                TicketListMapper(this@TicketsResponse, list as ArrayList<TicketDomainDao>).collect(this)
            }
        }

        return list
    }
}
