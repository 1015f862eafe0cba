/*
 * Mutable record; strings default to null, ticketStatus and createdAt to zero.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class PublicSearchTicketDomainDao(
    var categoryName: String?=null,
    var ticketNumber: String?=null,
    var pemohon: String?=null,
    var ticketStatus: Int=0,
    var createdAt: Long=0,
)
