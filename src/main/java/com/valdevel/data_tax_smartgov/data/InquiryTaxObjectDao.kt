/*
 * Holds the result of one tax-object inquiry as a flat, mutable record of amounts, area figures,
 * location and party details, plus year and period numbers. Every property has a default, so an
 * instance can be built with no arguments and filled in later.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops code shrinkers from removing or renaming this class and its properties. Both Int
 * fields default to 0, so an absent value looks the same as a real zero. All properties are vars
 * inside a data class, so changing one alters equals and hashCode.
 */
@Keep
data class InquiryTaxObjectDao(
    var tahunPajak: Int=0,
    var pokok: BigDecimal? = null,
    var genBillNumber: String? = null,
    var kodePajak: String? = null,
    var nop: String? = null,
    var dendaAdministrasi: BigDecimal? = null,
    var alamatOp: String? = null,
    var rtOp: String? = null,
    var rwOp: String? = null,
    var kelurahanOp: String? = null,
    var kecamatanOp: String? = null,
    var kabupatenKotaOp: String? = null,
    var propinsiOp: String? = null,
    var namaWp: String? = null,
    var alamatWp: String? = null,
    var kelurahanWp: String? = null,
    var kecamatanWp: String? = null,
    var kabupatenKotaWp: String? = null,
    var luasTanah: BigDecimal? = null,
    var luasBangunan: BigDecimal? = null,
    var nomorBphtb: String? = null,
    var noBphtb: String? = null,
    var genNumber: String? = null,
    var luasBumi: BigDecimal? = null,
    var nopFormatted: String? = null,
    var npwpd: String? = null,
    var nopd: String? = null,
    var periode: Int=0,
    var denda: BigDecimal? = null,
    var biayaAdministrasi: BigDecimal? = null,
    var namaPajak: String? = null,

    var namaPajakUsaha: String? = null,
    var namaUsaha: String? = null,
    var alamatUsaha: String? = null,
    var kelurahanUsaha: String? = null,
    var kecamatanUsaha: String? = null,
    var kabupatenKotaUsaha: String? = null,
    var propinsiUsaha: String? = null,
    var namaPemilik: String? = null,
    var alamatPemilik: String? = null,

)
