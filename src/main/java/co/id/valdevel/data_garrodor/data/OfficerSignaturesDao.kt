/*
 * Gson-mapped signature entry with a name, status and Long "DateTime"; absent keys default to 0 or
 * null.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class OfficerSignaturesDao(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("DateTime")
    var dateTime: Long = 0
)
