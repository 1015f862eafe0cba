/*
 * Holds one form element as a mutable record: its text, optional length and value limits, integer
 * codes for type, subtype, presence and status, and nested options, authorizations, result,
 * attachment and group builder data. The limits may be null, while the integer codes start at 0
 * and the BigDecimal values at zero.
 */
package com.valdevel.domain_form_builder.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and each instance
 * gets its own new empty lists. Data-class equality compares every field, and BigDecimal equality
 * depends on scale, so a value of 0.00 is not equal to the default of 0.
 */
@Keep
data class ElementDomainDao(
    var elementId: Int = 0,
    var name: String? = null,
    var label: String? = null,
    var orderId: Int = 0,
    var sortOrder: Int = 0,
    var placeHolder: String? = null,
    var description: String? = null,
    var defaultValue: String? = null,
    var minimumLength: Int? = null,
    var maximumLength: Int? = null,
    var minimumValue: Int? = null,
    var maximumValue: Int? = null,
    var options: ArrayList<OptionDomainDao> = arrayListOf(),
    var elementAuthorization: ArrayList<ElementAuthorizationDomainDao> = arrayListOf(),
    var subType: Int = 0,
    var presence: Int = 0,
    var status: Int = 0,
    var type: Int = 0,
    var elementResult: ElementResultDomainDao? = null,
    var groupBuilder: FormBuilderDomainDao? = null,
    var groupBuilderResult: ArrayList<FormBuilderDomainDao> = arrayListOf(),
    var indeksKumulatifOperatorType: Int = 0,
    var indeksKumulatif: BigDecimal = BigDecimal.valueOf(0),
    var indeks: BigDecimal = BigDecimal.valueOf(0),
    var bobot: BigDecimal = BigDecimal.valueOf(0),
    var attachmentDomainDao: AttachmentDomainDao? = null,
    var labelDescription: String? = null,
    var privaRa: PrivaRaDomainDao? = null,
)
