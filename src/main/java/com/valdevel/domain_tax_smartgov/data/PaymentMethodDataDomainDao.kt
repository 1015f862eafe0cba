/*
 * Mutable holder for a payment's data: one inquiry, a list of inquiries, a payment code, a method
 * number and QRIS fields.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PaymentMethodDataDomainDao(
    var inquiryDomainDao: InquiryDomainDao? = null,
    var inquiryDomainDaos: ArrayList<InquiryDomainDao> = ArrayList(),
    var paymentCode: String? = null,
    var paymentMethod: Int = -1,
    var qrisCode: String? = null,
    var qrisUri: String? = null
)
