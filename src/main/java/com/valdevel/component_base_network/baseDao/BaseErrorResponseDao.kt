/*
 * Pairs an integer error code with optional throwable details.
 */
package com.valdevel.component_base_network.baseDao

import androidx.annotation.Keep

@Keep
data class BaseErrorResponseDao(
        var errorCode: Int = 0,
        var throwable: BaseThrowableErrorDao? = null,
)
