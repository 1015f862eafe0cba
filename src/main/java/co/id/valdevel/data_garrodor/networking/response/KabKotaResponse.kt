/*
 * Maps each regional record to a KabKotaDomainDao in the same order, copying id, name, code and
 * description. Null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.KabKotaDao
import co.id.valdevel.domain_garrodor.data.KabKotaDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class KabKotaResponse : BaseApiDao<List<KabKotaDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<KabKotaDomainDao> {
        val results = ArrayList<KabKotaDomainDao>()
        if (data != null) {
            for (dao in data!!) {
                val domain = KabKotaDomainDao()
                domain.id = dao.id
                domain.name = dao.name
                domain.code = dao.code
                domain.description = dao.description
                results.add(domain)
            }
        }
        return results
    }
}
