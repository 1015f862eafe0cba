/*
 * Holds one parsed JSON payload: the editable auth forms, the current flow detail id, and a
 * view-only flag that defaults to true.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class DetailFlowMineDao(
    @SerializedName("AuthFormEditable")
    var authFormEditable: List<AuthFormEditableDao> = mutableListOf(),
    @SerializedName("CurrentFlowDetailId")
    var currentFlowDetailId: Int = 0,
    @SerializedName("OnlyViewElementEditable")
    var onlyViewElementEditable: Boolean = true
)
