/*
 * Mutable record; numbers default to zero, the three strings to null.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class QueueSessionDomainDao (
    var id: Int = 0,
    var kabupatenKotaId: Int = 0,
    var ticketCategoryId: Int = 0,
    var jamMulai: String? = null,
    var jamSelesai: String? = null,
    var quota: Int = 0,
    var status: Int = 0,
    var statusAntrian: Int = 0,
    var zonaWaktu: String? = null
)
