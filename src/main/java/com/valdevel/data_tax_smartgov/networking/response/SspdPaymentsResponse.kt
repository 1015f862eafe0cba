/*
 * Maps a list of SSPD payment records to domain objects one to one, keeping the same order. A null
 * list yields an empty list, and a missing pokokPajak becomes zero.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep

import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.SspdPaymentDao
import com.valdevel.domain_tax_smartgov.data.SspdPaymentDomainDao
import com.valdevel.domain_tax_smartgov.data.SspdPaymentWajibPajak

import java.math.BigDecimal

import app.cache.DomainMappable

@Keep
class SspdPaymentsResponse : BaseApiDao<List<SspdPaymentDao>>(), DomainMappable {
    override fun mapToDomainModel(): List<SspdPaymentDomainDao> {
        return this.data?.map {
            // A SspdPaymentWajibPajak is built for every record; when the source has no
            // wajibPajak, its namaPemilik is simply null.
            SspdPaymentDomainDao(
                idPembayaran = it.idPembayaran,
                periode = it.periode,
                nopd = it.nopd,
                pokokPajak = it.pokokPajak ?: BigDecimal.ZERO,
                tahun = it.tahun,
                wajibPajak = SspdPaymentWajibPajak(
                    namaPemilik = it.wajibPajak?.namaPemilik
                )
            )
        } ?: listOf()
    }
}
