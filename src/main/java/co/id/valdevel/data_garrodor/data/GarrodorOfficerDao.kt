/*
 * Maps an officer record from JSON. The two validity fields are Long values kept exactly as
 * received and default to 0.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GarrodorOfficerDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("OpdId")
    var opdId: Int = 0,
    @SerializedName("PegawaiId")
    var pegawaiId: Int = 0,
    @SerializedName("TanggalAwalBerlaku")
    var tanggalAwalBerlaku: Long = 0L,
    @SerializedName("TanggalAkhirBerlaku")
    var tanggalAkhirBerlaku: Long = 0L
)
