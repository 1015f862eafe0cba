/*
 * Holds one public ticket search result, with each field null or zero until set.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keeps field names through code shrinking, since Gson matches JSON keys by name; only createdAt
 * reads the key CreatedAt.
 */
@Keep
data class PublicSearchTicketDao(
    var categoryName: String? = null,
    var ticketNumber: String? = null,
    var pemohon: String? = null,
    var ticketStatus: Int = 0,
    @SerializedName("CreatedAt")
    var createdAt: Long = 0
)
