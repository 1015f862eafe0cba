/*
 * Absent data maps to null rather than false, so callers see three states: true, false and null.
 */
package com.valdevel.component_base_network.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao

/**
 * A response whose data is a yes or no flag; it maps to that flag (null when absent).
 */
@Keep
class BooleanResponse : BaseApiDao<Boolean>(), DomainMappable {
    override fun mapToDomainModel(): Boolean? = data
}
