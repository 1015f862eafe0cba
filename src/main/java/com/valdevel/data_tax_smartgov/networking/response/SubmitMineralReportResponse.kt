/*
 * Acknowledges a mineral report submission without reading the body: mapping always returns a new,
 * empty Any.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao

import app.cache.DomainMappable

@Keep
class SubmitMineralReportResponse: BaseApiDao<Any>(), DomainMappable {
    override fun mapToDomainModel(): Any {
        return Any()
    }
}
