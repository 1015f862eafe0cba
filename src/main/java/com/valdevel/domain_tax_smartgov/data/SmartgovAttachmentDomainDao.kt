/*
 * Mutable holder for one attachment, kept in lists by RequestWilayahKerjaPPATDomainDao; all
 * properties default, so no arguments are needed.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class SmartgovAttachmentDomainDao(
    var permohonanPelayananId: Int = 0,
    var kodeJenisLampiran: String? = null,
    var filePath: String? = null,
    var namaJenisLampiran: String? = null,
    var syncStatus: Int = 0,
    var status: Int = 0
)
