/*
 * Turns dashboard entries into domain entries. It hands this response and an empty list to
 * DashboardMapper inside executor and returns the list as it stands afterwards. Null data returns
 * an empty list without calling the mapper.
 */
package co.id.valdevel.data_garrodor.networking.response

import androidx.annotation.Keep
import app.formbuilder.mapper.DashboardMapper
import co.id.valdevel.data_garrodor.data.DashboardDao
import co.id.valdevel.domain_garrodor.data.DashboardDomainDao
import com.valdevel.component_base_network.baseDao.BaseApiDao
import common.executor
import org.koin.core.component.KoinComponent
import app.cache.DomainMappable

@Keep
class DashboardResponse : BaseApiDao<List<DashboardDao>>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): List<DashboardDomainDao> {
        val results = ArrayList<DashboardDomainDao>()
        if (data != null) {
            executor {
                DashboardMapper(this@DashboardResponse, results).map()
            }
        }
        return results
    }
}
