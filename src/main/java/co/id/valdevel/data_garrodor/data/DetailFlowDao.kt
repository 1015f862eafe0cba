package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep preserves these member names. Every Can flag defaults to false, and TanggungJawabIds is a
 * single nullable string, not a list.
 */
@Keep
data class DetailFlowDao (
    var TanggungJawabIds: String? = null,
    var CurrentPosition:Int = 0,
    var NameCurrentStep:String? = null,
    var CurrentFlowDetailId:Int = 0,
    var IsLastFlow:Boolean = false,
    var IsFirstFlow:Boolean = false,
    var CanRevisi:Boolean = false,
    var CanReject:Boolean = false,
    var CanRejectBsre:Boolean = false,
    var CanApprove:Boolean = false,
    var CanSign:Boolean = false,
    var CanSignBsre:Boolean = false
)
