/*
 * All three fields are mutable and start null, and a body missing one of them leaves it null. So
 * absent errors read as null, not as an empty list.
 */
package com.valdevel.component_base_network.baseDao

import androidx.annotation.Keep

/**
 * The envelope of every backend response: `data` (the payload, of type T), `message` and
 * `errors`. Response classes extend it and map themselves to domain objects; callers that do not
 * know a body's type read it back as a plain BaseApiDao through Gson. Keep preserves the field
 * names read by reflection-based parsing.
 */
@Keep
open class BaseApiDao<T> {
    var data: T? = null
    var message: String? = null
    var errors: List<BaseErrorDao>? = null
}
