package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keep preserves Id and Name as serialized keys; both have defaults, so absent fields still
 * construct.
 */
@Keep
data class PenanggungJawabDao(
    var Id: Int = 0,
    var Name: String? = null
)
