/*
 * Holds one rule as nullable strings for element, operator, value and logic, plus their labels;
 * every field defaults to null.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class PrivaRaRulesDomainDao(
    var elementId: String? = null,
    var operator: String? = null,
    var elementValue: String? = null,
    var logic: String? = null,
    var elementIdLabel: String? = null,
    var operatorLabel: String? = null,
    var elementValueLabel: String? = null
)
