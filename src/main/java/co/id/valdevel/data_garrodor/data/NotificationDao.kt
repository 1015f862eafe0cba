package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these capitalised properties, whose names must match the
 * serialized field keys. Every field has a default, so missing keys still construct.
 */
@Keep
data class NotificationDao(
    var Id: Int = 0,
    var SmartgovLayananId: Int = 0,
    var PegawaiIdAsal: Int = 0,
    var PegawaiIdTujuan: Int = 0,
    var TicketId: Int = 0,
    var Title: String? = null,
    var Content: String? = null,
    var Link: String? = null,
    var Status: Int = 0,
    var CreatedBy: String? = null,
    var UpdatedBy: String? = null,
    var UpdatedAt: Long = 0L,
    var CreatedAt: Long = 0L,
)
