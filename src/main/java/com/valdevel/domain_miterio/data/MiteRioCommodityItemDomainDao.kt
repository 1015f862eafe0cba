/*
 * Carries one commodity record: numeric ids default to 0, every other field defaults to null, and
 * prices use BigDecimal so decimal values keep exact precision.
 */
package com.valdevel.domain_miterio.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MiteRioCommodityItemDomainDao(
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
) {
    /**
     * Replaces the generated toString with a hand-written listing of all seventeen properties in
     * declaration order, so any newly added property must be appended here too.
     */
    override fun toString(): String {
        return "MiteRioCommodityItemDomainDao(id=$id, komoditas_id=$komoditas_id, pasar_id=$pasar_id, users_id=$users_id, tanggal=$tanggal, harga_publish=$harga_publish, harga_admin=$harga_admin, harga_dinamik=$harga_dinamik, kondisi=$kondisi, status=$status, harga_pasar=$harga_pasar, detail_tgl=$detail_tgl, namakomoditas=$namakomoditas, satuan=$satuan, gambar=$gambar, total=$total, total_kemaren=$total_kemaren)"
    }
}
