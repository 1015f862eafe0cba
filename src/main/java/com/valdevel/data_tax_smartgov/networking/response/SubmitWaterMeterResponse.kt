/*
 * For a water meter submission, mapping returns the response object itself, so callers receive its
 * base fields unchanged.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao

import app.cache.DomainMappable

@Keep
class SubmitWaterMeterResponse: BaseApiDao<Any>(), DomainMappable {
    override fun mapToDomainModel(): Any {
        return this
    }
}
