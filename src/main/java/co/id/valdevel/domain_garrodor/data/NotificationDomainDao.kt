package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class NotificationDomainDao(
    var Id: Int = 0,
    var SmartgovLayananId: Int = 0,
    var PegawaiIdAsal: Int = 0,
    var PegawaiIdTujuan: Int = 0,
    var TicketId: Int = 0,
    var Title: String? = null,
    var Description: String? = null,
    var Link: String? = null,
    var IsRead: Int = 0,
    var CreatedBy: String? = null,
    var UpdatedBy: String? = null,
    var UpdatedAt: Long = 0,
    var CreatedAt: Long = 0
)
