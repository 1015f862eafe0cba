/*
 * Passes this response and an empty list to QueueSessionMapper, then returns that same list
 * instance after the mapper has run. A null data skips the mapper and returns the list empty.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.QueueSessionMapper
import co.id.valdevel.data_garrodor.data.QueueSessionDao
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import kotlinx.coroutines.runBlocking
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class QueueSessionResponse : BaseApiDao<List<QueueSessionDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<QueueSessionDomainDao> {
        val list: MutableList<QueueSessionDomainDao> = mutableListOf()
        if (data != null) {
            // The suspendable map() call is wrapped in runBlocking, so mapToDomainModel stays an
            // ordinary blocking function.
            runBlocking {
                QueueSessionMapper(this@QueueSessionResponse, list as ArrayList<QueueSessionDomainDao>).map()
            }
        }

        return list
    }
}
