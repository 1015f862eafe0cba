/*
 * Maps a WaOtpTypeDao payload into a WaOtpTypeDomainDao.
 */
package com.valdevel.data_user.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.WaOtpTypeDao
import com.valdevel.domain_user.data.WaOtpTypeDomainDao

import app.cache.DomainMappable

@Keep
class WaOtpTypeResponse : BaseApiDao<WaOtpTypeDao>(), DomainMappable, org.koin.core.component.KoinComponent {
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun mapToDomainModel(): WaOtpTypeDomainDao {
        // Starts from the domain defaults; with null data those defaults are returned unchanged,
        // otherwise type and desc are copied over.
        val dao = WaOtpTypeDomainDao()

        data?.let {
            dao.type = it.type
            dao.desc = it.desc
        }

        return dao
    }
}
