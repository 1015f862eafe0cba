/*
 * Holds one bill and its payment invoice as a mutable record; every field has a default, so an
 * empty instance can be built and filled later, and equality compares all fields.
 */
package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class InvoiceDomainDao(

    var nomorTagihan: String?=null,
    var denda: BigDecimal?=null,
    var totalTagihan: BigDecimal?=null,
    var angsuranKe: Int = 0,
    var pembayaranKe: Int= 0,
    var tanggalJatuhTempo: String?=null,
    var totalServiceCharge: BigDecimal?=null,
    var totalTagihanNetto: BigDecimal?=null,
    var payerEmail: String?=null,
    var description: String?=null,
    var successRedirectUrl: String?=null,
    var failureRedirectUrl: String?=null,

    var invoiceId: String?=null,
    var invoiceExternalId: String?=null,
    var invoiceUrl: String?=null,
    var invoiceAmount: BigDecimal?=null,
    var profilePictureUrl: String?=null,
    var expiredAt: String?=null,
    var signature: String?=null
)
