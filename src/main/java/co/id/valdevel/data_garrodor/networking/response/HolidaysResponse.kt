/*
 * Returns the API's list of holiday strings unchanged, with no conversion. Null data stays null.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import com.valdevel.component_base_network.baseDao.BaseApiDao
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class HolidaysResponse : BaseApiDao<List<String>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<String>? {
        return data
    }
}
