/*
 * Holds one payment record in read-only nullable fields; pokokPajak defaults to zero rather than
 * null, but a caller can still pass null.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SspdPaymentDao(
    val idPembayaran: Int? = null,
    val periode: Int? = null,
    val nopd: String? = null,
    val tahun: Int? = null,
    val pokokPajak: BigDecimal? = BigDecimal.ZERO,
    val wajibPajak: SspdInquiryWajibPajakDao? = null
)
