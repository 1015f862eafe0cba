/*
 * Turns a boolean reply with a message into a BooleanDomainDao. The flag comes from data and the
 * message is copied as it is.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class MessageBooleanResponse : BaseApiDao<Boolean?>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): BooleanDomainDao {
        val domain = BooleanDomainDao()
        // Null data gives false. Data true gives true whatever the message, so true with "Error"
        // still yields true.
        domain.boolean = data ?: false
        domain.message = message
        if (data == true) {
            if (message.equals("Success", true)
                || message.equals("berhasil", true)
                || message.equals("Layanan telah selesai, terima kasih", true)
            ) {
                domain.boolean = true
            }
        }
        return domain
    }

}
