/*
 * Holds an error code, a message and an item code, each optional.
 */
package com.valdevel.component_base_network.baseDao

import androidx.annotation.Keep

@Keep
data class BaseErrorDao(
        var code: Int = 0,
        var message: String? = null,
        var itemCode: String? = null,
)
