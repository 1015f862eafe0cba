/*
 * Mutable applicant status record; numeric fields default to zero, text fields to null.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class StatusPemohonDomainDao(
    var kabupatenKotaId: Int = 0,
    var kodeStatusPemohon: String? = null,
    var namaStatusPemohon: String? = null,
    var jenisPajak: Int = 0,
    var status: Int = 0,
)
