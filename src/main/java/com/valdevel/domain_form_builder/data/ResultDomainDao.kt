/*
 * Keeps an answer's raw string next to its value, which may be of any type.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class ResultDomainDao(
    var rawValue: String? = null,
    var value: Any? = null
)
