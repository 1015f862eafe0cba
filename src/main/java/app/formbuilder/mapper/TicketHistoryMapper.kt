/*
 * Turns a ticket history response into display entries. Consecutive rows that share a creation
 * time merge into one entry, whose fields are comma-joined and whose text blocks are stacked.
 */
package app.formbuilder.mapper

import android.text.TextUtils
import co.id.valdevel.data_garrodor.networking.response.TicketHistoryResponse
import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao

class TicketHistoryMapper(
    private val response : TicketHistoryResponse,
    private val results: ArrayList<TicketHistoryDomainDao>
) {
    fun map(){
        // A fresh placeholder, so the first row starts a new entry unless its createdAt equals
        // this object's createdAt.
        var resultTemp = TicketHistoryDomainDao()
        response.data!!.forEach{ historyDao->
            var data = "${historyDao.dinas}\n-\n${historyDao.jabatan}"
            // A blank name, or the literal text "null" in any case, leaves a dash between the
            // dinas and jabatan lines.
            if (!TextUtils.isEmpty(historyDao.name) && !historyDao.name.equals("null",true)) {
                data = "${historyDao.dinas}\n${historyDao.name}\n${historyDao.jabatan}"
            }
            // Only adjacent rows merge, because the entry changed here is already in results.
            // Timestamps A, B, A therefore give three entries.
            if (resultTemp.createdAt == historyDao.createdAt){
                resultTemp.dinas = "${resultTemp.dinas}, ${historyDao.dinas}"
                resultTemp.jabatan = "${resultTemp.jabatan}, ${historyDao.jabatan}"
                resultTemp.name = "${resultTemp.name}, ${historyDao.name}"
                resultTemp.data = "${resultTemp.data}\n\n$data"
            }else{
                resultTemp = TicketHistoryDomainDao().also {
                    it.dinas = historyDao.dinas
                    it.jabatan = historyDao.jabatan
                    it.pegawaiId = historyDao.pegawaiId
                    it.name = historyDao.name
                    it.createdAt = historyDao.createdAt
                    it.data = data
                }
                results.add(resultTemp)
            }
        }
    }
}
