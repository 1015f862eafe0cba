package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Kept from shrinking so field names stay intact. Every field has a default, so a no-argument
 * constructor exists for deserializers.
 */
@Keep
data class ChainTicketHistoryDomainDao (
    var TicketNumber: String? = null,
    var CategoryName: String? = null,
    var TicketId: Int = 0,
    var TicketCategoryId: Int = 0,
    var Description: String? = null,
    var Status: Int = 0,
    var CreatedBy: String? = null,
    var CreatedAt: Long = 0,
    var UpdatedAt: Long = 0,
    var EndProgressAt: Long = 0,
)
