/*
 * Holds only the nullable owner name used by a payment record.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

@Keep
data class SspdPaymentWajibPajak(
    val namaPemilik: String?,
)
