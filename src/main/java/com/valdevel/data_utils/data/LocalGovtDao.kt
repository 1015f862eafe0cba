/*
 * Record tying clientId and clientName to a kabupatenKotaId.
 */
package com.valdevel.data_utils.data

import androidx.annotation.Keep

/**
 * Int fields default to 0 when unset.
 */
@Keep
data class LocalGovtDao(
        var clientId: Int = 0,
        var clientName: String? = null,
        var kabupatenKotaId: Int = 0,
        var status: Int = 0
)
