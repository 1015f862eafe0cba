/*
 * Maps category records to domain categories with a smaller set of fields than the other category
 * mapper, and builds no initials. The service id always comes from opdKabupatenKotaId, and "/" in
 * names is replaced. Null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import android.text.TextUtils
import androidx.annotation.Keep
import co.id.valdevel.data_garrodor.data.CategoryDao
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class CategoryResponse : BaseApiDao<List<CategoryDao>>(),
    DomainMappable, KoinComponent {

    override fun mapToDomainModel(): MutableList<CategoryDomainDao> {
        val results = ArrayList<CategoryDomainDao>()
        if (data != null) {
            for (dao in data!!) {
                var name = dao.name

                // A null or empty name becomes "". Otherwise "/" turns into " atau ", so "A/B"
                // becomes "A atau B". Whitespace runs are not collapsed here.
                name = if(TextUtils.isEmpty(name)){
                    ""
                }else{
                    name!!.replace("/", " atau ", false)
                }

                val domain = CategoryDomainDao()
                domain.id = dao.id
                // There is no fallback to opdId. The id comes from opdKabupatenKotaId even when
                // that field is 0.
                domain.dinasId = dao.opdKabupatenKotaId
                domain.name = name
                domain.description = dao.description
                domain.estimation = dao.estimation
                domain.code = dao.code
                domain.type = dao.type
                domain.status = dao.status
                domain.createdBy = dao.createdBy
                domain.createdAt = dao.createdAt
                domain.updatedBy = dao.updatedBy
                domain.updatedAt = dao.updatedAt
                // jamOperasional is copied only when jenisPendaftaranLayanan is 0. Otherwise the
                // domain default stays.
                if (dao.jenisPendaftaranLayanan == 0) {
                    domain.jamOperasional = dao.jamOperasional
                }
                results.add(domain)
            }
        }
        return results
    }
}
