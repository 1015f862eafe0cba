/*
 * Builds the list of service domain items from the API. Entries with status 1 are copied field by
 * field, the rest are dropped, and the result is ordered by OrderNumberComparator. A null data
 * list yields an empty list.
 */
package com.valdevel.data_miterio.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.mapping.OrderNumberComparator
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioServiceDao
import com.valdevel.domain_miterio.data.MiteRioServiceDomainDao

@Keep
class MiteRioServiceResponse : BaseApiDao<List<MiteRioServiceDao>>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): List<MiteRioServiceDomainDao> {
        val newData = arrayListOf<MiteRioServiceDomainDao>()
        data?.let {
            for (dao in it) {
                // A null status is not equal to 1, so such entries are excluded as well.
                if (dao.status == 1) {
                    val domainDao = MiteRioServiceDomainDao()
                    domainDao.id = dao.id
                    domainDao.orderNumber = dao.orderNumber
                    domainDao.name = dao.name
                    domainDao.imageUrl = dao.imageUrl
                    domainDao.action = dao.action
                    domainDao.backgroundColor = dao.backgroundColor
                    domainDao.textColor = dao.textColor
                    domainDao.type = dao.type
                    domainDao.status = dao.status
                    newData.add(domainDao)
                }
            }
        }
        // sortedWith returns a new, stably sorted list, so entries the comparator treats as equal
        // keep their input order.
        return newData.sortedWith(OrderNumberComparator())
    }
}
