/*
 * Holds one user record with region, taxpayer, tax-type and sync fields as a mutable value. Every
 * property has a default, so an instance can be built with no arguments and filled in field by
 * field.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PengelolaUserPelaporanNonPbbDomainDao(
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
    var nopd: String? = null,
    var namaKabupatenKota: String? = null,
    var taxType: Int = 0,
    var syncStatus: Int = 0,
    var message: String? = null,
    var status: Boolean = false
)
