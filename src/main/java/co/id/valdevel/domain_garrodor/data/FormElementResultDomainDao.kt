package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

/**
 * Numeric ids default to 0 and Label and Value to null, so an element built without data holds no
 * text.
 */
@Keep
data class FormElementResultDomainDao(
    var ElementId: Int = 0,
    var ElementResultId: Int = 0,
    var ParentId: Int = 0,
    var Label: String? = null,
    var Value: String? = null,
)
