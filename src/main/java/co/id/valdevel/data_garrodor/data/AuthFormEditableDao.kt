/*
 * Binds the JSON keys ElementDetailId and Responsible to two Int properties through Gson, each
 * defaulting to 0.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AuthFormEditableDao (
    @SerializedName("ElementDetailId")
    var elementDetailId: Int = 0,
    @SerializedName("Responsible")
    var responsible: Int = 0
)
