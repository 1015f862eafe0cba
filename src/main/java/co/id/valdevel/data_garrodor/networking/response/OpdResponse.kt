/*
 * Copies each agency item of the response into a domain object field by field, keeping input
 * order. Items whose name is null or empty are skipped, and a null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.OpdDao
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class OpdResponse : BaseApiDao<List<OpdDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<OpdDomainDao> {
        val list: MutableList<OpdDomainDao> = mutableListOf()
        data?.forEach { dto ->
            if (!dto.opdKabupatenKotaName.isNullOrEmpty()) {
                val domain = OpdDomainDao()
                domain.opdParendId = dto.opdParendId
                domain.kategoriId = dto.kategoriId
                domain.kabupatenKotaId = dto.kabupatenKotaId
                domain.opdKabupatenKotaId = dto.opdKabupatenKotaId
                domain.opdKabupatenKotaName = dto.opdKabupatenKotaName
                list.add(domain)
            }
        }

        return list
    }
}
