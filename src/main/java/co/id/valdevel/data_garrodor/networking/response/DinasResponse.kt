/*
 * Converts service unit records into DinasDomainDao objects in the same order. It copies id, kode
 * as code, nama as name, and description. Null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.DinasDao
import com.valdevel.domain_user.data.DinasDomainDao
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class DinasResponse : BaseApiDao<List<DinasDao>>(),
    DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<DinasDomainDao> {
        val results = ArrayList<DinasDomainDao>()
        if (data != null) {
            for (dao in data!!) {
                val domain = DinasDomainDao()
                // Elements of the list are nullable in type, but each one must be non-null here.
                domain.id = dao!!.id
                domain.code = dao.kode
                domain.name = dao.nama
                domain.description = dao.description
                results.add(domain)
            }
        }
        return results
    }
}
