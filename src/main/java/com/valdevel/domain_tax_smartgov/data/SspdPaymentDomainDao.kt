/*
 * Immutable payment record whose tax principal defaults to zero rather than null.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep

import java.math.BigDecimal

/**
 * Keep stops shrinking from renaming or removing it.
 */
@Keep
data class SspdPaymentDomainDao(
    val idPembayaran: Int?,
    val periode: Int?,
    val tahun: Int?,
    val nopd: String?,
    val pokokPajak: BigDecimal = BigDecimal.ZERO,
    val wajibPajak: SspdPaymentWajibPajak?
)
