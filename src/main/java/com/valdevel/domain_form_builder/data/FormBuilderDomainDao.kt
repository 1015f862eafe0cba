/*
 * Holds one form as a mutable record of identifiers, text fields, a status code, audit fields,
 * several lists of ElementDomainDao and flags. Every property has a default, so the record can be
 * built with no arguments and filled in later. The sumberDatas list nests further records of this
 * same type, which allows a tree of forms.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed during code shrinking, so runtime
 * lookups by class or property name still match.
 */
@Keep
data class FormBuilderDomainDao(
    var formId: Int = 0,
    var formResultId: Int = 0,
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    var status: Int = 0,
    var elements: ArrayList<ElementDomainDao> = arrayListOf(),
    var officerElements: ArrayList<ElementDomainDao> = arrayListOf(),
    var isMyResponsibility: Boolean = true,
    var createdBy: String? = null,
    var createdAt: Long = 0,
    var updatedBy: String? = null,
    var updatedAt: Long = 0,
    var sendStatus: Int = 1,

    var elementDescription: String? = null,
    var formResultOriginalData: String? = null,

    var checked: Boolean = false,

    var elementDetails: ArrayList<ElementDomainDao> = arrayListOf(),
    var nodeEditableElementIds: ArrayList<Int> = arrayListOf(),
    var nodeUnauthElementAction: Int = 0,
    var sendInvisibleData: Boolean = false,
    var sumberDatas: ArrayList<FormBuilderDomainDao> = arrayListOf(),
    var queryPrivaRa: String? = null,
    var isOnlineDrafting: Int = 0,
    var categoryType: Int = 0,
    var isCetakSumdat: Int = 0,
    var isAddSumdat: Boolean = false,
    var isEditSumdat: Boolean = false
)
