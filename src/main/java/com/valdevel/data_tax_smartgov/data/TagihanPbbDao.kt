/*
 * Holds one bill record as a mutable data class, where every field has a default so it can be
 * built with no arguments and filled in one field at a time. Amounts are exact BigDecimal values
 * that are only stored and never derived from each other here.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Marks the class to be kept and not renamed when the app is shrunk.
 */
@Keep
data class TagihanPbbDao(
    var kabupatenKotaId: Int = 0,
    var identitasObjekPajak: String? = null,
    var nomorTagihan: String? = null,
    var tahunPajak: String? = null,
    var alamatObjekPajak: String? = null,
    var nomorIdentitasWajibPajak: String? = null,
    var namaWajibPajak: String? = null,
    var alamatWajibPajak: String? = null,
    var luasTanah: BigDecimal? = null,
    var luasBangunan: BigDecimal? = null,
    var njopM2Tanah: BigDecimal? = null,
    var njopM2Bangunan: BigDecimal? = null,
    var njopTanah: BigDecimal? = null,
    var njopBangunan: BigDecimal? = null,
    var njoptkp: BigDecimal? = null,
    var njkp: BigDecimal? = null,
    var tarifTagihan: BigDecimal? = null,
    var pbbTerhutang: BigDecimal? = null,
    var pengurangan: BigDecimal? = null,
    var pokok: BigDecimal? = null,
    var denda: BigDecimal? = null,
    var jatuhTempo: Long = 0L,
    var tipeIdentitasWajibPajak: Int = 0,
    var statusTagihan: Int = 0,


)
