/*
 * Pairs a result id with a formId, can embed a FormBuilderDao, and keeps audit fields.
 */
package com.valdevel.data_form_builder.data

import androidx.annotation.Keep

@Keep
data class FormBuilderResultDao(
    var formId: Int = 0,
    var formResultId: Int = 0,
    var form: FormBuilderDao? = null,
    var createdBy: String? = null,
    var createdAt: Long = 0,
    var updatedBy: String? = null,
    var updatedAt: Long = 0
)
