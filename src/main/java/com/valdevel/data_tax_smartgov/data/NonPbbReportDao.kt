/*
 * Holds one report record as a mutable data class: identifiers, tax type codes and names, a year
 * and period with start and end timestamps, an optional decimal amount, status fields and an
 * optional list of attachments.
 */
package com.valdevel.data_tax_smartgov.data

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming the class, and because every property has a
 * default, a no-argument constructor also exists.
 */
@Keep
data class NonPbbReportDao(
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
    var fileLampirans: List<SmartgovAttachmentDao>? = null,
    var ticketId: Int = 0
)
