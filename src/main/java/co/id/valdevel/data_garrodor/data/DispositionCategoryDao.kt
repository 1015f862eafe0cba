package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Name may be null, and Id falls back to zero when the payload omits it.
 */
@Keep
data class DispositionCategoryDao(
    var Id: Int = 0,
    var Name: String? = null
)
