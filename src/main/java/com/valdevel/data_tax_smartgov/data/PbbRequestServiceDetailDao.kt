/*
 * Mutable holder for one PBB service request detail, grouping type codes with their names,
 * location codes and the tax year; every string defaults to null, and tahunPajak defaults to 0.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PbbRequestServiceDetailDao(
    var nomorPelayananKabupatenKota: String? = null,
    var kodeJenisPelayanan: String? = null,
    var namaJenisPelayanan: String? = null,
    var kodeJenisKeputusan: String? = null,
    var namaJenisKeputusan: String? = null,
    var kodeProvinsi: String? = null,
    var kodeKabupatenKota: String? = null,
    var kodeKecamatan: String? = null,
    var kodeKelurahan: String? = null,
    var kodeBlok: String? = null,
    var nomorUrut: String? = null,
    var kodeJenisOp: String? = null,
    var tahunPajak: Int = 0
)
