/*
 * Holds one service request in mutable fields: applicant details, region, tax and decision codes,
 * a Long request date, a nested detail object and a list of attachments. Every property has a
 * default, so an empty instance can be built with no arguments.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PbbRequestServiceDomainDao(
    var id: Int = 0,
    var kodePelayanan: String? = null,
    var kabupatenKotaId: Int = 0,
    var jenisPajak: Int = 0,
    var namaPemohon: String? = null,
    var alamatPemohon: String? = null,
    var kelurahanPemohon: String? = null,
    var kecamatanPemohon: String? = null,
    var kotaPemohon: String? = null,
    var npwpPemohon: String? = null,
    var teleponPemohon : String? = null,
    var emailPemohon : String? = null,
    var kodeStatusPemohon : String? = null,
    var namaStatusPemohon : String? = null,
    var catatan: String? = null,
    var documentDomainDaos: String? = null,
    var namaKabupatenKota: String? = null,
    var tanggalPermohonan : Long = 0L,
    var tiketKategoriId: Int = 0,
    var kodeJenisKeputusan: String? = null,
    var namaJenisKeputusan: String? = null,
    var detail: PbbRequestServiceDetailDomainDao? = null,
    var fileLampirans: List<SmartgovAttachmentDomainDao>? = null,
    var ticketId : Int = 0,
)
