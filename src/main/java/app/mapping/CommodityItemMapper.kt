/*
 * Converts commodity item DAOs into domain objects and appends them to a caller-supplied list.
 * Most fields are copied as is, but two are reformatted: detail_tgl goes from ISO form to a long
 * Indonesian-locale date, and total is rounded and passed through the response's formatCurrency.
 * Any value that fails to parse is kept as it came.
 */
package app.mapping

import android.text.TextUtils
import com.valdevel.data_miterio.data.MiteRioCommodityItemDao
import com.valdevel.data_miterio.networking.response.MiteRioCommodityResponse
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * output is only appended to and never cleared, so calling map twice adds every item again;
 * response is used only for currency formatting.
 */
class CommodityItemMapper(
    private val items: List<MiteRioCommodityItemDao>,
    private val output: ArrayList<MiteRioCommodityItemDomainDao>,
    private val response: MiteRioCommodityResponse
) {

    fun map() {
        items.forEach { item ->
            val domainObject = MiteRioCommodityItemDomainDao()
            domainObject.id = item.id
            domainObject.komoditas_id = item.komoditas_id
            domainObject.pasar_id = item.pasar_id
            domainObject.users_id = item.users_id
            domainObject.tanggal = item.tanggal
            domainObject.harga_publish = item.harga_publish
            domainObject.harga_admin = item.harga_admin
            domainObject.harga_dinamik = item.harga_dinamik
            domainObject.kondisi = item.kondisi
            domainObject.status = item.status
            domainObject.harga_pasar = item.harga_pasar
            var detail_tgl = item.detail_tgl
            // Empty or null detail_tgl skips formatting, so null stays null and an empty string
            // stays empty.
            if (!TextUtils.isEmpty(detail_tgl)) {
                val initialDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID"))
                try {
                    // On a ParseException the catch leaves detail_tgl as the raw input string.
                    val initialDate = initialDateFormat.parse(detail_tgl!!)
                    val newDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID"))
                    detail_tgl = newDateFormat.format(initialDate)
                } catch (e: ParseException) {
                    //ignore
                }
            }
            domainObject.detail_tgl = detail_tgl
            domainObject.namakomoditas = item.namakomoditas
            domainObject.satuan = item.satuan
            domainObject.gambar = item.gambar
            // A numeric total such as "12.345" becomes "12.35" under HALF_UP before formatting; a
            // non-numeric one makes BigDecimal throw, and total keeps its raw text.
            var total = item.total;
            total?.let {
                try {
                    val priceBdAlt = BigDecimal(it)
                    total = response.formatCurrency(priceBdAlt.setScale(2, RoundingMode.HALF_UP).toString())
                } catch (e: Exception) {}
            }
            domainObject.total = total;
            domainObject.total_kemaren = item.total_kemaren;
            output.add(domainObject)
        }
    }

}
