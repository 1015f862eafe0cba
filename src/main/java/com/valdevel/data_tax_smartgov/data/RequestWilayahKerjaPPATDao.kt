/*
 * Holds one RequestWilayahKerjaPPAT record with every field defaulted, so it can be built with no
 * arguments; its Long and Int fields start at 0, and its strings and fileLampirans list start at
 * null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class RequestWilayahKerjaPPATDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var nomorSuratPengangkatan: String? = null,
    var tanggalSuratPengangkatan: Long = 0,
    var verifiedBy: String? = null,
    var verifiedAt: Long = 0,
    var verificationNote: String? = null,
    var kodePpatMap: String? = null,
    var createdBy: String? = null,
    var tanggalPengajuan: Long = 0,
    var status: Int = 0,
    var createdAt: Long = 0,
    var fileLampirans: List<SmartgovAttachmentDao>? = null
)
