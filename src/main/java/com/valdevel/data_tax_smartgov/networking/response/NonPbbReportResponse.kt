/*
 * Maps a single non-PBB report from an API response, including its attached files, into one domain
 * report object. mapToDomainModel copies the scalar fields onto a fresh NonPbbReportDomainDao. It
 * then hands the source attachment list to NonPbbAttachmentMapper, which fills a new list that is
 * finally set as fileLampirans. When data is null, the default-constructed object is returned with
 * none of these fields set.
 */
package com.valdevel.data_tax_smartgov.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.domain.mapper.NonPbbAttachmentMapper
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_tax_smartgov.data.NonPbbReportDao
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import com.valdevel.domain_tax_smartgov.data.SmartgovAttachmentDomainDao
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

@Keep
class NonPbbReportResponse :
    BaseApiDao<NonPbbReportDao>(),
    DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): NonPbbReportDomainDao {
        val nonPbbReportDomainDao = NonPbbReportDomainDao()
        data?.let { nonPbbReport ->
            nonPbbReportDomainDao.apply {
                id = nonPbbReport.id
                kabupatenKotaId = nonPbbReport.kabupatenKotaId
                identitasObjekPajak = nonPbbReport.identitasObjekPajak
                namaObjekPajak = nonPbbReport.namaObjekPajak
                npwpd = nonPbbReport.npwpd
                kodeJenisPajak = nonPbbReport.kodeJenisPajak
                namaJenisPajak = nonPbbReport.namaJenisPajak
                kodeJenisPajakUsaha = nonPbbReport.kodeJenisPajakUsaha
                namaJenisPajakUsaha = nonPbbReport.namaJenisPajakUsaha
                nopd = nonPbbReport.nopd
                tahun = nonPbbReport.tahun
                periode = nonPbbReport.periode
                pelaporanKe = nonPbbReport.pelaporanKe
                tanggalAwalPeriode = nonPbbReport.tanggalAwalPeriode
                tanggalAkhirPeriode = nonPbbReport.tanggalAkhirPeriode
                // A null omzet is replaced with zero, the same rule as in the list mapping. For
                // example, 250000 stays 250000 and null becomes 0.
                omzet = if (nonPbbReport.omzet != null) nonPbbReport.omzet else BigDecimal.valueOf(0L)
                syncStatus = nonPbbReport.syncStatus
                status = nonPbbReport.status
                createdAt = nonPbbReport.createdAt
                ticketId = nonPbbReport.ticketId
            }
            // The target list exists before the mapper runs, so a report without attachments gets
            // an empty fileLampirans list rather than an untouched field.
            val smartgovAttachmentDomainDaos: MutableList<SmartgovAttachmentDomainDao> = ArrayList()
            val qrisDetailDaos = data!!.fileLampirans
            // runBlocking holds the calling thread until the suspend attachment mapping is done,
            // so the list is complete when it is assigned below.
            if (qrisDetailDaos != null) {
                // Fills the attachment list before it is assigned
                runBlocking { NonPbbAttachmentMapper.map(qrisDetailDaos, this@NonPbbReportResponse, smartgovAttachmentDomainDaos) }
            }
            nonPbbReportDomainDao.fileLampirans = smartgovAttachmentDomainDaos
        }
        return nonPbbReportDomainDao
    }
}
