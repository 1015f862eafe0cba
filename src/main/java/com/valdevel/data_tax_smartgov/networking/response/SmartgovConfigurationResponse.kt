package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.ApplicationConfigurationDao
import com.valdevel.domain_tax_smartgov.data.SmartgovConfigurationDomainDao

import app.cache.DomainMappable

@Keep
class SmartgovConfigurationResponse : BaseApiDao<ApplicationConfigurationDao>(), DomainMappable {
    /**
     * A missing or non-numeric rawValue gives a configType of -1, and missing ids give 0, so callers
     * must treat -1 and 0 as "not set".
     */
    override fun mapToDomainModel(): SmartgovConfigurationDomainDao {
        return SmartgovConfigurationDomainDao(
            configType = this.data?.rawValue?.toIntOrNull() ?: -1,
            kabupatenKotaId = this.data?.kabupatenKotaId ?: 0,
            applicationConfigurationId = this.data?.applicationConfigurationId ?: 0,
        )
    }
}
