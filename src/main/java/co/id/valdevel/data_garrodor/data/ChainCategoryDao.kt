/*
 * Holds one ticket category as parsed by Gson, with JSON keys mapped through SerializedName.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * kabupatenKotaId has no SerializedName, so Gson reads it under its Kotlin field name.
 */
@Keep
data class ChainCategoryDao(
    @SerializedName("TicketCategoryId")
    var ticketCategoryId:Int = 0,
    var kabupatenKotaId:Int = 0,
    @SerializedName("OpdKabupatenKotaId")
    var opdKabupatenKotaId:Int = 0,
    @SerializedName("CategoryName")
    var categoryName: String? = null,
    @SerializedName("OpdName")
    var opdName: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Position")
    var position:Int = 0,
)
