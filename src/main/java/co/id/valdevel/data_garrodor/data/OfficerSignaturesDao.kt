package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep preserves property names for serialization; defaults allow construction when fields are
 * absent.
 */
@Keep
data class OfficerSignaturesDao(
    var Id: Int = 0,
    var Name: String? = null,
    var Status: Int = 0,
    var DateTime: Long = 0
)
