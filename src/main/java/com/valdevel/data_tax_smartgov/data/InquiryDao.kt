/*
 * Holds one inquiry result in a mutable data class: money fields are nullable BigDecimal, both
 * counters default to zero, and the due date stays a String.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class InquiryDao (
    var nomorTagihan: String? = null,
    var denda: BigDecimal? = null,
    var totalTagihan: BigDecimal? = null,
    var angsuranKe: Int = 0,
    var pembayaranKe: Int = 0,
    var tanggalJatuhTempo: String? = null,
    var totalServiceCharge: BigDecimal? = null,
    var totalTagihanNetto: BigDecimal? = null,
    var pokok: BigDecimal? = null,
    var detail: InquiryTaxObjectDao? = null,
    var clientCode: String? = null
)
