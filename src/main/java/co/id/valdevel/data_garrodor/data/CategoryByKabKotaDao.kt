/*
 * Holds one category record and its nested ticket categories, filled by Gson, which maps the JSON
 * key "TicketCategories" onto ticketCategories.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CategoryByKabKotaDao(
    var id: Int = 0,
    var nama: String? = null,
    var kode: String? = null,
    var parentId: Int = 0,
    @SerializedName("TicketCategories")
    var ticketCategories: List<CategoryDao> = ArrayList(),
    var tipe: Int = 0,
    var additionalConfig: String? = null
)
