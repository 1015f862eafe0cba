/*
 * Mutable data holder for one request record with ids, letter details, verification fields, status
 * and an optional list of attachment objects. Every property has a default, so it can be built
 * with no arguments.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class RequestWilayahKerjaPPATDomainDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var nomorSuratPengangkatan: String? = null,
    var tanggalSuratPengangkatan: Long = 0L,
    var verifiedBy: String? = null,
    var verifiedAt: Long = 0L,
    var verificationNote: String? = null,
    var kodePpatMap: String? = null,
    var tanggalPengajuan: Long = 0L,
    var status: Int = 0,
    var createdBy: String? = null,
    var createdAt: Long = 0L,
    var fileLampirans: List<SmartgovAttachmentDomainDao>? = null
)
