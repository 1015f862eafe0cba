/*
 * Holds one signature entry: an id, an optional name, an integer status and a Long timestamp.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class OfficerSignaturesDomainDao(
    var id: Int = 0,
    var name: String? = null,
    var status: Int = 0,
    var dateTime: Long = 0
)
