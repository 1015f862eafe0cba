/*
 * Describes one ticket in a chain's history, read by Gson from matching JSON keys. It holds the
 * ticket's number and category, a description, a status code, its creator and three Long
 * timestamps.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * A timestamp of 0 or a null string means the response left that value out or sent it as zero.
 */
@Keep
data class ChainTicketHistoryDao(
    @SerializedName("TicketNumber")
    var ticketNumber: String? = null,
    @SerializedName("CategoryName")
    var categoryName: String? = null,
    @SerializedName("TicketId")
    var ticketId:Int = 0,
    @SerializedName("TicketCategoryId")
    var ticketCategoryId:Int = 0,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Status")
    var status:Int = 0,
    @SerializedName("CreatedBy")
    var createdBy: String? = null,
    @SerializedName("CreatedAt")
    var createdAt:Long = 0,
    @SerializedName("UpdatedAt")
    var updatedAt:Long = 0,
    @SerializedName("EndProgressAt")
    var endProgressAt:Long = 0,
)
