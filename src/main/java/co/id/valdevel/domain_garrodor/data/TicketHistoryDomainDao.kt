/*
 * Records one history entry with pegawaiId, dinas, jabatan, name and data fields plus a numeric
 * createdAt. Each field defaults to zero or null.
 */
package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class TicketHistoryDomainDao(
    var pegawaiId: Int = 0,
    var dinas: String? = null,
    var jabatan: String? = null,
    var name: String? = null,
    var data: String? = null,
    var createdAt: Long = 0
) {
    override fun toString(): String {
        return "TicketHistoryDomainDao(pegawaiId=$pegawaiId, dinas=$dinas, jabatan=$jabatan, name=$name, data=$data, createdAt=$createdAt)"
    }


}
