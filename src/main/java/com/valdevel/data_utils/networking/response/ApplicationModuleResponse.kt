/*
 * Hands back the response's list of ApplicationModuleDao as its domain model with no mapping, so a
 * null data gives a null result.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.ApplicationModuleDao
import org.koin.core.component.KoinComponent

@Keep
class ApplicationModuleResponse : BaseApiDao<List<ApplicationModuleDao>>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<ApplicationModuleDao>? {
        return data
    }
}
