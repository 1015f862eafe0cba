/*
 * Mutable data class holding a form's id, element lists, rules and search text; search has no
 * default, so every constructor call must pass it, even as null.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class PrivaRaDomainDao(
    var formId: Int = 0,
    var multipleOption: Int = 0,
    var elements : ArrayList<ElementPrivaRaDomainDao> = arrayListOf(),
    var elementDetails : ArrayList<ElementPrivaRaDomainDao> = arrayListOf(),
    var rules: ArrayList<PrivaRaRulesDomainDao> = arrayListOf(),
    var search: String?
)
