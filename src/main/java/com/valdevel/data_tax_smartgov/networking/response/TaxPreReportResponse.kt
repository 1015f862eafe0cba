/*
 * Reports only whether the pre-report response carried any data: mapToDomainModel returns true
 * exactly when data is non-null.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao

@Keep
class TaxPreReportResponse : BaseApiDao<Any>(), DomainMappable  {
    override fun mapToDomainModel(): Boolean {
        return data != null
    }
}
