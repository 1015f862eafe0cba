/*
 * Pairs a name with a count, which Gson maps from the Name and Count JSON keys.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class DashboardDao (
        @SerializedName("Name")
        var name:String?=null,
        @SerializedName("Count")
        var count:Int=0
)
