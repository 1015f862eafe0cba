/*
 * Hands back the response's list of TaxTypeDao as its domain model with no mapping, so null data
 * gives null.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.TaxTypeDao
import org.koin.core.component.KoinComponent

@Keep
class TaxTypeResponse : BaseApiDao<List<TaxTypeDao>>(), DomainMappable, KoinComponent {
    override fun mapToDomainModel(): List<TaxTypeDao>? {
        return data
    }
}
