package co.id.valdevel.domain_garrodor.data

import androidx.annotation.Keep

@Keep
data class TicketHistoryDomainDao(
    var PegawaiId: Int = 0,
    var Dinas: String? = null,
    var Jabatan: String? = null,
    var Name: String? = null,
    var Data: String? = null,
    var CreatedAt: Long = 0
) {
    override fun toString(): String {
        return "TicketHistoryDomainDao(PegawaiId=$PegawaiId, Dinas=$Dinas, Jabatan=$Jabatan, Name=$Name, Data=$Data, CreatedAt=$CreatedAt)"
    }


}
