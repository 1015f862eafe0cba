/*
 * Maps a JSON record with id, code, name and description; the three text fields stay null when
 * absent.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class KabKotaDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Description")
    var description: String? = null
)
