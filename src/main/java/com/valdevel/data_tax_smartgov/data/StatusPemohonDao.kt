/*
 * Holds one mutable record whose numeric fields default to 0 and whose text fields default to
 * null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class StatusPemohonDao(
    var kabupatenKotaId: Int = 0,
    var kodeStatusPemohon: String? = null,
    var namaStatusPemohon: String? = null,
    var jenisPajak: Int = 0,
    var status: Int = 0
)
