package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Keep
data class PenanggungJawabDomainDao(
    var Id: Int = 0,
    var Name: String? = null
)
