/*
 * Holds one payment method option: an id, method and description texts, and an icon number.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class PaymentMethodOptionDomainDao(
    var id: Int = -1,
    var method: String? = null,
    var desc: String? = null,
    var icon: Int = 0
)
