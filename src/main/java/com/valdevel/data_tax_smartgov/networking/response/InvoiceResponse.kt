/*
 * Copies an invoice payload field by field into a fresh InvoiceDomainDao, giving the monetary
 * amounts zero defaults.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.InvoiceDao
import com.valdevel.domain_tax_smartgov.data.InvoiceDomainDao
import org.koin.core.component.KoinComponent
import java.math.BigDecimal

@Keep
class InvoiceResponse : BaseApiDao<InvoiceDao>(), DomainMappable, KoinComponent {

    override fun mapToDomainModel(): InvoiceDomainDao {
        // Created before the null check, so a null payload still returns an object holding only
        // the defaults of InvoiceDomainDao.
        val resultDao = InvoiceDomainDao()
        data?.let { data ->
            resultDao.nomorTagihan = data.nomorTagihan
            // Only the five money fields fall back to BigDecimal zero: denda, totalTagihan,
            // totalServiceCharge, totalTagihanNetto and invoiceAmount.
            resultDao.denda = data.denda ?: BigDecimal.valueOf(0)
            resultDao.totalTagihan = data.totalTagihan ?: BigDecimal.valueOf(0)
            // Counters, the due date, redirect and invoice URLs, ids, expiredAt and signature are
            // copied without defaults, so each may stay null.
            resultDao.angsuranKe = data.angsuranKe
            resultDao.pembayaranKe = data.pembayaranKe
            resultDao.tanggalJatuhTempo = data.tanggalJatuhTempo
            resultDao.totalServiceCharge = data.totalServiceCharge ?: BigDecimal.valueOf(0)
            resultDao.totalTagihanNetto = data.totalTagihanNetto ?: BigDecimal.valueOf(0)
            resultDao.payerEmail = data.payerEmail
            resultDao.description = data.description
            resultDao.successRedirectUrl = data.successRedirectUrl
            resultDao.failureRedirectUrl = data.failureRedirectUrl
            resultDao.invoiceId = data.invoiceId
            resultDao.invoiceExternalId = data.invoiceExternalId
            resultDao.invoiceUrl = data.invoiceUrl
            resultDao.invoiceAmount = data.invoiceAmount ?: BigDecimal.valueOf(0)
            resultDao.profilePictureUrl = data.profilePictureUrl
            resultDao.expiredAt = data.expiredAt
            resultDao.signature = data.signature
        }
        return resultDao
    }

}
