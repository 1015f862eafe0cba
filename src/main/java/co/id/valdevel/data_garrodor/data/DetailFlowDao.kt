/*
 * Describes the current step of a flow and which actions are allowed there, as boolean flags that
 * Gson fills from JSON; all parameters have defaults, so any flag missing from the JSON stays
 * false.
 */
package co.id.valdevel.data_garrodor.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * tanggungJawabIds is kept as the single string received; nothing here splits it into separate
 * ids.
 */
@Keep
data class DetailFlowDao (
    @SerializedName("TanggungJawabIds")
    var tanggungJawabIds: String? = null,
    @SerializedName("CurrentPosition")
    var currentPosition:Int = 0,
    @SerializedName("NameCurrentStep")
    var nameCurrentStep:String? = null,
    @SerializedName("CurrentFlowDetailId")
    var currentFlowDetailId:Int = 0,
    @SerializedName("IsLastFlow")
    var isLastFlow:Boolean = false,
    @SerializedName("IsFirstFlow")
    var isFirstFlow:Boolean = false,
    @SerializedName("CanRevisi")
    var canRevisi:Boolean = false,
    @SerializedName("CanReject")
    var canReject:Boolean = false,
    @SerializedName("CanRejectBsre")
    var canRejectBsre:Boolean = false,
    @SerializedName("CanApprove")
    var canApprove:Boolean = false,
    @SerializedName("CanSign")
    var canSign:Boolean = false,
    @SerializedName("CanSignBsre")
    var canSignBsre:Boolean = false
)
