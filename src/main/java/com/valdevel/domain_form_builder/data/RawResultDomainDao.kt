/*
 * Holds a question and its answer as plain nullable strings.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class RawResultDomainDao(
    var question: String? = null,
    var answer: String? = null
)
