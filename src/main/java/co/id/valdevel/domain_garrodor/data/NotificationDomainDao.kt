/*
 * Holds one notification with its related ids, title, description and link. The read state is kept
 * as an Int rather than a Boolean, and both timestamps are Long values that default to 0.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class NotificationDomainDao(
    var id: Int = 0,
    var smartgovLayananId: Int = 0,
    var pegawaiIdAsal: Int = 0,
    var pegawaiIdTujuan: Int = 0,
    var ticketId: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var link: String? = null,
    var isRead: Int = 0,
    var createdBy: String? = null,
    var updatedBy: String? = null,
    var updatedAt: Long = 0,
    var createdAt: Long = 0
)
