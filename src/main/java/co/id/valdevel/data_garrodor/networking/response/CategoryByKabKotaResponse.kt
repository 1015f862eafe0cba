/*
 * Flattens the API's category groups into one list of domain categories. Groups are visited in
 * order of nama, and each one is expanded by TicketCategoryMapping into a temporary list. That
 * list is sorted by name and appended to the result. Null data gives an empty list.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.TicketCategoryMapping
import co.id.valdevel.data_garrodor.data.CategoryByKabKotaDao
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import common.executor
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class CategoryByKabKotaResponse : BaseApiDao<List<CategoryByKabKotaDao>>(), DomainMappable,
    KoinComponent {

    override fun mapToDomainModel(): MutableList<CategoryDomainDao> {
        val final = ArrayList<CategoryDomainDao>()
        if (data != null) {
            for (dao in data!!.sortedWith(compareBy { it.nama })) {
                //Parent Category
                val categoryParents = ArrayList<CategoryDomainDao>()
                executor {
                    TicketCategoryMapping(dao, categoryParents)()
                }

                // The sort uses case-sensitive String.compareTo, so "b" sorts after "Z". Every
                // mapped name must be non-null here.
                categoryParents.sortWith { s1, s2 -> s1.name!!.compareTo(s2.name!!) }
                final.addAll(categoryParents)
            }
        }
        return final
    }

}
