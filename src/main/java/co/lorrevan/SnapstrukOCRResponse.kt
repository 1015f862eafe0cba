/*
 * Builds an OCR domain object holding only the sum taken from the response's trx part. The mapping
 * sits in the companion so a bare SnapstrukOCRDao can be mapped without a response wrapper.
 */
package co.lorrevan

import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.SnapstrukOCRDao
import co.id.valdevel.domain_garrodor.data.SnapstrukOCRDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class SnapstrukOCRResponse : BaseApiDao<SnapstrukOCRDao>(), DomainMappable, KoinComponent {

    companion object {
        fun toDomainModel(data: SnapstrukOCRDao?): SnapstrukOCRDomainDao {
            val ocrDao = SnapstrukOCRDomainDao()
            // Missing data or trx leaves sum unset instead of failing.
            if (data != null && data.trx != null)
                ocrDao.sum = data.trx!!.sum
            return ocrDao
        }
    }

    override fun mapToDomainModel(): SnapstrukOCRDomainDao {
        return toDomainModel(data)
    }
}
