package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.TicketMapper
import co.id.valdevel.data_garrodor.data.TicketDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class TicketResponse : BaseApiDao<TicketDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): TicketDomainDao? {
        return toDomain(data)
    }

    companion object {
        /**
         * This can be called without a response instance, and a null dao gives null.
         */
        fun toDomain(dao: TicketDao?): TicketDomainDao? {
            return if (dao != null) TicketMapper.toDomain(dao) else null
        }
    }
}
