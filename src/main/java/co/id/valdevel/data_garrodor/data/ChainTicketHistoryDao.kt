package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Timestamps default to 0 and strings to null when the source omits them, so 0 cannot be told
 * apart from an absent time.
 */
@Keep
data class ChainTicketHistoryDao(
    var TicketNumber: String? = null,
    var CategoryName: String? = null,
    var TicketId:Int = 0,
    var TicketCategoryId:Int = 0,
    var Description: String? = null,
    var Status:Int = 0,
    var CreatedBy: String? = null,
    var CreatedAt:Long = 0,
    var UpdatedAt:Long = 0,
    var EndProgressAt:Long = 0,
)
