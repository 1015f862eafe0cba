/*
 * Minimal Gson-mapped id and name pair; missing keys leave 0 and null.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PenanggungJawabDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String? = null
)
