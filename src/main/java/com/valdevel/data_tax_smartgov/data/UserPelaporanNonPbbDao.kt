/*
 * Holds one record as mutable properties, each with a default, so it can be built with no
 * arguments and filled in later; pengelolas starts as an empty list, but fileLampirans starts
 * null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its properties, so lookups by name
 * at run time still find them.
 */
@Keep
data class UserPelaporanNonPbbDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var npwpd: String? = null,
    var userEmail: String? = null,
    var nama: String? = null,
    var telepon: String? = null,
    var identitasObjekPajak: String? = null,
    var kodeJenisPajak: String? = null,
    var namaJenisPajak: String? = null,
    var kodeJenisPajakUsaha: String? = null,
    var namaJenisPajakUsaha: String? = null,
    var namaObjekPajak: String? = null,
    var alamatObjekPajak: String? = null,
    var nopd: String? = null,
    var namaKabupatenKota: String? = null,
    var note: String? = null,
    var taxType: Int = 0,
    var isOwner: Boolean = false,
    var status: Int = 0,
    var syncStatus: Int = 0,
    var createdAt: Long = 0,
    var pengelolas: List<PengelolaUserPelaporanNonPbbDao> = arrayListOf(),
    var fileLampirans: List<SmartgovAttachmentDao>? = null
)
