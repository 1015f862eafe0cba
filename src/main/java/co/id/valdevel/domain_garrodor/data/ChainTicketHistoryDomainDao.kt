/*
 * Mutable ticket history record whose properties all have defaults, so it can be built with no
 * arguments; the Long time fields start at zero.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class ChainTicketHistoryDomainDao (
    var ticketNumber: String? = null,
    var categoryName: String? = null,
    var ticketId: Int = 0,
    var ticketCategoryId: Int = 0,
    var description: String? = null,
    var status: Int = 0,
    var createdBy: String? = null,
    var createdAt: Long = 0,
    var updatedAt: Long = 0,
    var endProgressAt: Long = 0,
)
