/*
 * Holds a form result as a tree of element results plus nested group results of this same type.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class FormBuilderResultDomainDao(
    var formId: Int = 0,
    var formResultId: Int = 0,
    var elementResults: ArrayList<ElementResultDomainDao> = arrayListOf(),
    var elementGroupResults: ArrayList<FormBuilderResultDomainDao> = arrayListOf()
)
