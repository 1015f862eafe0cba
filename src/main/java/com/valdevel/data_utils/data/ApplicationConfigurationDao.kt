/*
 * Holds one raw, nullable configuration text value keyed by kabupatenKotaId.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

@Keep
data class ApplicationConfigurationDao(
    var kabupatenKotaId: Int = 0,
    var applicationConfigurationId: Int = 0,
    var rawValue: String? = null
)
