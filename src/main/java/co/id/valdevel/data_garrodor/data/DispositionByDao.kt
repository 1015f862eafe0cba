/*
 * Gson model for one JSON object, mapped through the capitalized SerializedName keys; each text
 * field stays null and id stays 0 when its key is absent.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class DispositionByDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Dinas")
    var dinas: String? = null,
    @SerializedName("Jabatan")
    var jabatan: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("CategoryDisposition")
    var categoryDisposition: String? = null
)
