/*
 * Holds a form definition with its elements, audit fields, saved results and node editing
 * settings.
 */
package com.valdevel.data_form_builder.data

import androidx.annotation.Keep

/**
 * Every property has a default, so an empty instance needs no arguments.
 */
@Keep
data class FormBuilderDao(
    var formId : Int = 0,
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    var status: Int = 0,
    var elements: ArrayList<ElementDao> = ArrayList(),
    var createdBy : String? = null,
    var createdAt : Long = 0,
    var updatedBy : String? = null,
    var updatedAt : Long = 0,
    var formResults : ArrayList<FormBuilderResultDao> = ArrayList(),
    var nodeEditableElementIds : ArrayList<Int> = ArrayList(),
    var nodeUnauthElementAction: Int  = 0
)
