/*
 * Holds one queue booking's details as mutable fields that default to null or zero; the date,
 * start and end times and time zone stay unparsed strings.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep

/**
 * Keeps the class and its field names intact under code shrinking, so name-based mapping still
 * finds them.
 */
@Keep
data class QueueDetailDao(
    var id: Int = 0,
    var scheduleId: Int = 0,
    var kabupatenKotaId: Int = 0,
    var userId: Int = 0,
    var nama: String? = null,
    var ticketCategoryId: Int = 0,
    var ticketId: Int = 0,
    var noAntrian: Int = 0,
    var systemOrderNo: Int = 0,
    var tanggal: String? = null,
    var jamMulai: String? = null,
    var jamSelesai: String? = null,
    var status: Int = 0,
    var zonaWaktu: String? = null,
    var catatan: String? = null,
    var footerInfo: String? = null,
)
