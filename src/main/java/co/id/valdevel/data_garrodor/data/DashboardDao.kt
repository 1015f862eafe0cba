package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep preserves the Name and Count member names under shrinking. Count defaults to 0 and Name to
 * null.
 */
@Keep
data class DashboardDao (
        var Name:String?=null,
        var Count:Int=0
)
