package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields; defaults allow no-arg construction.
 */
@Keep
data class ElementAuthorizationDomainDao(
    var referenceId: Int = 0,
    var referenceType: Int = 0,
)
