/*
 * Wraps a list of rules, empty by default, in one mutable object.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class PrivaRaRulesParentDomainDao(
    var rules: ArrayList<PrivaRaRulesDomainDao> = arrayListOf()
)
