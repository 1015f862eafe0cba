/*
 * Holds one tax object record as a mutable data class: region and object identifiers, tax type
 * codes and names, addresses, taxpayer and owner identity, optional TagihanPbbDao and
 * TagihanNonPbbDao lists, status codes and a note. Every property has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

/**
 * Keeps this class and its members from being removed or renamed when the code is shrunk, which
 * matters wherever they are looked up by name through reflection.
 */
@Keep
data class TaxObjectDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var identitasObjekPajak: String? = null,
    var kodeJenisPajak: String? = null,
    var namaJenisPajak: String? = null,
    var namaJenisPajakUsaha: String? = null,
    var namaObjekPajak: String? = null,
    var alamatObjekPajak: String? = null,
    var lokasiObjekPajak: String? = null,
    var nomorIdentitasWp: String? = null,
    var npwpd: String? = null,
    var namaWajibPajak: String? = null,
    var alamatWp: String? = null,
    var tipeIdentitasPemilik: Int = 0,
    var nomorIdentitasPemilik: String? = null,
    var namaPemilik: String? = null,
    var alamatPemilik: String? = null,
    var tagihanPbb: List<TagihanPbbDao>? = null,
    var tagihanNonPbb: List<TagihanNonPbbDao>? = null,

    var kodejenisPajakUsaha: String? = null,
    var tipeIdentitasWajibPajak: Int = 0,
    var jenisPajak: Int = 0,
    var statusObjekPajak: Int = 0,
    var status: Int = 0,
    var note: String? = null,

    var jenisPajakUsaha: JenisPajakUsahaDao? = null,
)
