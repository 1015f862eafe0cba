/*
 * Turns one parent record into domain entries for its children. The children are sorted by name,
 * and any with a null or empty name are dropped. Each entry carries the parent's id, and a null
 * data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import co.id.valdevel.domain_garrodor.data.OpdDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.DinasDao
import app.cache.DomainMappable
import org.koin.core.component.KoinComponent

@Keep
class OpdChildResponse : BaseApiDao<DinasDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<OpdDomainDao> {
        val list: MutableList<OpdDomainDao> = mutableListOf()
        data?.let { data ->
            data.children
                .sortedBy { it.nama }
                .forEach { child ->
                    if (!child.nama.isNullOrEmpty()) {
                        val domain = OpdDomainDao()
                        domain.opdParendId = data.id
                        // The child's id fills both kategoriId and opdKabupatenKotaId, while its
                        // kode goes into kabupatenKotaId.
                        domain.kategoriId = child.id
                        domain.kabupatenKotaId = child.kode
                        domain.opdKabupatenKotaId = child.id
                        domain.opdKabupatenKotaName = child.nama

                        list.add(domain)
                    }
                }
        }

        return list
    }
}
