package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Both lists default to empty, so a chain with no categories or history yields empty lists, not
 * null.
 */
@Keep
data class ChainTicketDao(
    var ChainTrxId:Int = 0,
    var CategoryChain: List<ChainCategoryDao> = mutableListOf(),
    var ChainTicketHistory: List<ChainTicketHistoryDao> = mutableListOf()
)
