/*
 * Mutable id and name pair, defaulting to zero and null.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class PenanggungJawabDomainDao(
    var id: Int = 0,
    var name: String? = null
)
