/*
 * Turns a list of common items from the API into domain items. It keeps only entries whose status
 * is 1 and copies their fields one to one. Input order is kept, and a null data list gives an
 * empty result.
 */
package com.valdevel.data_miterio.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_miterio.data.MiteRioCommonDao
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

@Keep
class MiteRioCommonResponse : BaseApiDao<List<MiteRioCommonDao>>(), DomainMappable,
    org.koin.core.component.KoinComponent {

    /**
     * Resolves Koin from the global context, so Koin must be started before anything is injected
     * through this component.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): List<MiteRioCommonDomainDao> {
        val newData = arrayListOf<MiteRioCommonDomainDao>()
        data?.let {
            for (dao in it) {
                if (dao.status == 1) {
                    val domainDao = MiteRioCommonDomainDao()
                    domainDao.id = dao.id
                    domainDao.name = dao.name
                    domainDao.url = dao.url
                    domainDao.imageUrl = dao.imageUrl
                    domainDao.description = dao.description
                    domainDao.status = dao.status
                    newData.add(domainDao)
                }
            }
        }
        return newData
    }
}
