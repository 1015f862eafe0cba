/*
 * mapToDomainModel hands back data exactly as parsed, with no conversion, so the result may be
 * null or of any type.
 */
package com.valdevel.component_base_network.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao

/**
 * A response whose data may be of any type; it maps to that data as it came.
 */
@Keep
class AnyReturnBooleanResponse : BaseApiDao<Any>(), DomainMappable {
    override fun mapToDomainModel(): Any? = data
}
