/*
 * Maps the officer record in this API response to a Boolean that is true only when data exists and
 * its tanggalAkhirBerlaku lies after the current time.
 */
package co.lorrevan

import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.GarrodorOfficerDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class GarrodorOfficerResponse : BaseApiDao<GarrodorOfficerDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): Boolean {
        var status = false
        if (data != null) {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict, so a value equal to the current millisecond gives false.
            status = data!!.tanggalAkhirBerlaku > currentTime
        }
        return status
    }
}
