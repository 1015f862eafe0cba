/*
 * Turns a list of non-PBB report records from an API response into domain report objects, one per
 * record and in the same order. mapToDomainModel reads the inherited data list, copies each field
 * onto a fresh NonPbbReportDomainDao and collects the results. When data is null the returned list
 * is empty rather than null.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.NonPbbReportDao
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import java.math.BigDecimal
import org.koin.core.component.KoinComponent

@Keep
class ListNonPbbReportResponse :
    BaseApiDao<List<NonPbbReportDao>>(),
    DomainMappable,
    KoinComponent {
    /**
     * Builds a new list on every call, and no record is filtered out, so the result has exactly as
     * many entries as data.
     */
    override fun mapToDomainModel(): List<NonPbbReportDomainDao> {
        val nonPbbReportDomainDaos: MutableList<NonPbbReportDomainDao> = ArrayList()
        data?.let {
            for (nonPbbReportDao in (data!!)) {
                val nonPbbReportDomainDao =
                    NonPbbReportDomainDao().apply {
                        // Apart from omzet, every field is copied as it is, nulls included, with
                        // no conversion or validation.
                        id = nonPbbReportDao.id
                        kabupatenKotaId = nonPbbReportDao.kabupatenKotaId
                        identitasObjekPajak = nonPbbReportDao.identitasObjekPajak
                        namaObjekPajak = nonPbbReportDao.namaObjekPajak
                        npwpd = nonPbbReportDao.npwpd
                        kodeJenisPajak = nonPbbReportDao.kodeJenisPajak
                        namaJenisPajak = nonPbbReportDao.namaJenisPajak
                        kodeJenisPajakUsaha = nonPbbReportDao.kodeJenisPajakUsaha
                        namaJenisPajakUsaha = nonPbbReportDao.namaJenisPajakUsaha
                        nopd = nonPbbReportDao.nopd
                        tahun = nonPbbReportDao.tahun
                        periode = nonPbbReportDao.periode
                        pelaporanKe = nonPbbReportDao.pelaporanKe
                        tanggalAwalPeriode = nonPbbReportDao.tanggalAwalPeriode
                        tanggalAkhirPeriode = nonPbbReportDao.tanggalAkhirPeriode
                        // A missing omzet becomes zero so the domain object always holds a number.
                        // For example, a record with omzet null maps to BigDecimal 0, while 1500
                        // stays 1500.
                        omzet = if (nonPbbReportDao.omzet != null) nonPbbReportDao.omzet else BigDecimal.valueOf(0L)
                        syncStatus = nonPbbReportDao.syncStatus
                        status = nonPbbReportDao.status
                        createdAt = nonPbbReportDao.createdAt
                        ticketId = nonPbbReportDao.ticketId
                    }
                nonPbbReportDomainDaos.add(nonPbbReportDomainDao)
            }
        }
        return nonPbbReportDomainDaos
    }
}
