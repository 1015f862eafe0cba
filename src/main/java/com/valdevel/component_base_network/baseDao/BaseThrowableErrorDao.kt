/*
 * Holds one optional detail message text for an error.
 */
package com.valdevel.component_base_network.baseDao

import androidx.annotation.Keep

@Keep
data class BaseThrowableErrorDao(
        var detailMessage: String? = null,
)
