/*
 * Holds one notification record that Gson reads from or writes to JSON, with each property bound
 * to a capitalised key such as "PegawaiIdAsal". Every parameter has a default, so any absent key
 * leaves 0, 0L or null.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NotificationDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("SmartgovLayananId")
    var smartgovLayananId: Int = 0,
    @SerializedName("PegawaiIdAsal")
    var pegawaiIdAsal: Int = 0,
    @SerializedName("PegawaiIdTujuan")
    var pegawaiIdTujuan: Int = 0,
    @SerializedName("TicketId")
    var ticketId: Int = 0,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Content")
    var content: String? = null,
    @SerializedName("Link")
    var link: String? = null,
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("CreatedBy")
    var createdBy: String? = null,
    @SerializedName("UpdatedBy")
    var updatedBy: String? = null,
    @SerializedName("UpdatedAt")
    var updatedAt: Long = 0L,
    @SerializedName("CreatedAt")
    var createdAt: Long = 0L,
)
