/*
 * Group state: a selected position defaulting to -1, a deletion flag, and a form definition with
 * no default, so it must always be passed in.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

@Keep
data class GroupResultDomainDao(
    var selectedPosition: Int = -1,
    var formBuilderDomainDao: FormBuilderDomainDao,
    var isDeleted: Boolean = false,
)
