/*
 * Holds one ticket history entry, and Gson maps each property to a capitalised key such as
 * PegawaiId or CreatedAt.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * With defaults on every property, absent keys leave pegawaiId and createdAt at 0 and the text
 * fields null.
 */
@Keep
data class TicketHistoryDao(@SerializedName("PegawaiId") var pegawaiId: Int = 0,
                            @SerializedName("Dinas")
                            var dinas: String? = null,
                            @SerializedName("Jabatan")
                            var jabatan: String? = null,
                            @SerializedName("Name")
                            var name: String? = null,
                            @SerializedName("CreatedAt")
                            var createdAt: Long = 0L,) {
}
