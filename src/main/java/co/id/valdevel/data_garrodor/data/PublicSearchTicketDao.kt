package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; ticketStatus
 * and CreatedAt read 0 when unset.
 */
@Keep
data class PublicSearchTicketDao(
    var categoryName: String? = null,
    var ticketNumber: String? = null,
    var pemohon: String? = null,
    var ticketStatus: Int = 0,
    var CreatedAt: Long = 0
)
