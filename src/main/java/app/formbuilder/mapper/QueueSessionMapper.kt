/*
 * Copies queue sessions from a response into domain objects, keeping only those whose status
 * equals 1. Kept sessions are appended to the caller's list in response order.
 */
package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.QueueSessionResponse
import co.id.valdevel.domain_garrodor.data.QueueSessionDomainDao

class QueueSessionMapper(
    private val response : QueueSessionResponse,
    private val sessions: ArrayList<QueueSessionDomainDao>
) {
    fun map() {
        // The non-null assertion throws when the response carries no data, while an empty list
        // adds nothing.
        response.data!!.forEach {
            if (it.status == 1){
                val session = QueueSessionDomainDao().apply {
                    this.id = it.id
                    this.kabupatenKotaId = it.kabupatenKotaId
                    this.ticketCategoryId = it.ticketCategoryId
                    this.jamMulai = it.jamMulai
                    this.jamSelesai = it.jamSelesai
                    this.quota = it.quota
                    this.status = it.status
                    this.statusAntrian = it.statusAntrian
                    this.zonaWaktu = it.zonaWaktu
                }
                sessions.add(session)
            }

        }
    }
}
