/*
 * Mutable record for one commodity item. Its integer ids default to zero, and every text and
 * decimal field defaults to null.
 */
package com.valdevel.data_miterio.data

import androidx.annotation.Keep

import java.math.BigDecimal

/**
 * The price fields are BigDecimal values, but total and total_kemaren are strings, so they need
 * parsing before any arithmetic.
 */
@Keep
data class MiteRioCommodityItemDao(
    var id: Int = 0,
    var komoditas_id: Int = 0,
    var pasar_id: Int = 0,
    var users_id: Int = 0,
    var tanggal: String? = null,
    var harga_publish: BigDecimal? = null,
    var harga_admin: BigDecimal? = null,
    var harga_dinamik: BigDecimal? = null,
    var kondisi: String? = null,
    var status: String? = null,
    var harga_pasar: BigDecimal? = null,
    var detail_tgl: String? = null,
    var namakomoditas: String? = null,
    var satuan: String? = null,
    var gambar: String? = null,
    var total: String? = null,
    var total_kemaren: String? = null
)
