/*
 * Mutable record of three integer ids, defaulting to zero, with an optional label and value.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class FormElementResultDomainDao(
    var elementId: Int = 0,
    var elementResultId: Int = 0,
    var parentId: Int = 0,
    var label: String? = null,
    var value: String? = null,
)
