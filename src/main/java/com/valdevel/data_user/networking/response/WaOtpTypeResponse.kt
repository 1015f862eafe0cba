package com.valdevel.data_user.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_user.data.WaOtpTypeDao
import com.valdevel.domain_user.data.WaOtpTypeDomainDao

import app.cache.DomainMappable

@Keep
class WaOtpTypeResponse : BaseApiDao<WaOtpTypeDao>(), DomainMappable, ik.a_2 {
    override fun getKoin(): hk.a_2 {
        return t2.a_2.V()
    }

    /**
     * Null data returns a default object rather than throwing.
     */
    override fun mapToDomainModel(): WaOtpTypeDomainDao {
        val dao = WaOtpTypeDomainDao()

        data?.let {
            dao.type = it.type
            dao.desc = it.desc
        }

        return dao
    }
}
