package com.valdevel.data_form_builder.data

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Data class for a form element
 *
 * @property elementId element id
 * @property parentId parent id
 * @property name element name
 * @property label element label
 * @property labelDescription element label description
 * @property orderNumber element order number
 * @property order element order
 * @property placeHolder element placeholder
 * @property description element description
 * @property defaultValue element default value
 * @property minimumLength minimum length of the element
 * @property maximumLength maximum length of the element
 * @property minimumValue minimum value of element
 * @property maximumValue maximum value of element
 * @property options list of options for element
 * @property elements list of child elements
 * @property elementAuthorization list of element authorization
 * @property groupElements list of group elements
 * @property subType sub type of element
 * @property presence element presence indicator
 * @property status status of element
 * @property type type of element
 * @property elementResult element result
 */
@Keep
data class ElementDao(
    var elementId: Int = 0,
    var parentId: Int = 0,
    var name: String? = null,
    var label: String? = null,
    var labelDescription: String? = null,
    var orderNumber: Int = 0,
    var order: Int = 0,
    var placeHolder: String? = null,
    var description: String? = null,
    var defaultValue: String? = null,
    var minimumLength: Int? = null,
    var maximumLength: Int? = null,
    var minimumValue: Int? = null,
    var maximumValue: Int? = null,
    var options: ArrayList<OptionDao> = arrayListOf(),
    val elementAuthorization: ArrayList<ElementAuthorizationDao> = arrayListOf(),
    val groupElements: ArrayList<ElementDao> = arrayListOf(),
    var subType: Int = 0,
    var presence: Int = 0,
    var status: Int = 0,
    var type: Int = 0,
    var elements: ArrayList<ElementDao> = arrayListOf(),
    var elementResult: ElementResultDao? = null,
    var indeksKumulatifOperatorType: Int = 0,
    var indeksKumulatif: BigDecimal = BigDecimal.valueOf(0L),
    var indeks: BigDecimal = BigDecimal.valueOf(0L),
    var bobot: BigDecimal = BigDecimal.valueOf(0L),
    var additionalConfig: String? = null,

    var templateFilePath: String? = null,
    var templateFileName: String? = null
)
