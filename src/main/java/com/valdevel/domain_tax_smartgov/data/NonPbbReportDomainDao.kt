package com.valdevel.domain_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * A non-PBB tax report (pelaporan non-PBB) as NonPbbReportResponse maps it; fileLampirans stays null
 * until the response's attachments are mapped.
 */
@Keep
data class NonPbbReportDomainDao(
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var identitasObjekPajak: String? = null,
    var namaObjekPajak: String? = null,
    var npwpd: String? = null,
    var kodeJenisPajak: String? = null,
    var namaJenisPajak: String? = null,
    var kodeJenisPajakUsaha: String? = null,
    var namaJenisPajakUsaha: String? = null,
    var nopd: String? = null,
    var tahun: Int = 0,
    var periode: Int = 0,
    var pelaporanKe: Int = 0,
    var tanggalAwalPeriode: Long = 0L,
    var tanggalAkhirPeriode: Long = 0L,
    var omzet: BigDecimal? = null,
    var syncStatus: Int = 0,
    var status: Int = 0,
    var createdAt: Long = 0L,
    var ticketId: Int = 0,
    var fileLampirans: MutableList<SmartgovAttachmentDomainDao>? = null
)
