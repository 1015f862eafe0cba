/*
 * Four nullable strings plus a status defaulting to -1 rather than zero.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class QueueDaysDomainDao(
    var fullDate: String?=null,
    var month: String?=null,
    var date: String?=null,
    var days: String?=null,
    var status: Int = -1
)
