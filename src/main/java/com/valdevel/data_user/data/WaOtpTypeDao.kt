/*
 * Pairs an integer type code with an optional description; the type defaults to 0.
 */
package com.valdevel.data_user.data

import androidx.annotation.Keep

@Keep
data class WaOtpTypeDao(
    var type: Int = 0,
    var desc: String? = null,
)
