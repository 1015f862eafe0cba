/*
 * Groups a chain transaction id with its categories and its ticket history, as read from JSON.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Both lists start empty, so a response missing those keys leaves empty lists.
 */
@Keep
data class ChainTicketDao(
    @SerializedName("ChainTrxId")
    var chainTrxId:Int = 0,
    @SerializedName("CategoryChain")
    var categoryChain: List<ChainCategoryDao> = mutableListOf(),
    @SerializedName("ChainTicketHistory")
    var chainTicketHistory: List<ChainTicketHistoryDao> = mutableListOf()
)
