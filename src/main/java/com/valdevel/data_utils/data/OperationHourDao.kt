/*
 * Mutable data holder whose fields all have defaults, so it can be built with no arguments.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

@Keep
data class OperationHourDao(
    var hari: String? = null,
    var jamBuka: String? = null,
    var jamTutup: String? = null,
    var zonaWaktu: String? = null,
    var status: Int = 0
)
