/*
 * Always builds exactly one OperationHourDomainDao per name in ApiEndpoints.dayNamesMondayFirst,
 * in that order, whatever the response holds. Each entry gets the name as hari and status
 * TICKET_STATUS_FOUR. If data has an OperationHourDao with an equal hari, its status, jamBuka,
 * jamTutup and zonaWaktu overwrite these.
 */
package com.valdevel.data_utils.networking.response

import androidx.annotation.Keep
import app.cache.DomainMappable
import app.endpoints.ApiEndpoints
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.data_utils.data.OperationHourDao
import com.valdevel.domain_utils.data.OperationHourDomainDao
import org.koin.core.component.KoinComponent

@Keep
class DradaNexResponse : BaseApiDao<List<OperationHourDao>>(), DomainMappable,
    KoinComponent {
    override fun mapToDomainModel(): List<OperationHourDomainDao> {
        val dayNamesMondayFirst = ApiEndpoints.dayNamesMondayFirst
        val operationHourDomainDaos: MutableList<OperationHourDomainDao> = ArrayList(
            dayNamesMondayFirst.size
        )
        for (dayName in dayNamesMondayFirst) {
            val operationHourDomainDao = OperationHourDomainDao()
            operationHourDomainDao.hari = dayName
            operationHourDomainDao.status = ApiEndpoints.TICKET_STATUS_FOUR
            if (data != null) {
                // findLast picks the last match, so if hari appears twice the later entry wins. A
                // null hari never matches, and entries whose hari matches no name are ignored.
                val lastOperationHourDao = data!!.findLast { it: OperationHourDao -> it.hari.equals(dayName) }
                if (lastOperationHourDao != null) {
                    operationHourDomainDao.status = lastOperationHourDao.status
                    operationHourDomainDao.jamBuka = lastOperationHourDao.jamBuka
                    operationHourDomainDao.jamTutup = lastOperationHourDao.jamTutup
                    operationHourDomainDao.zonaWaktu = lastOperationHourDao.zonaWaktu
                }
            }
            operationHourDomainDaos.add(operationHourDomainDao)
        }
        return operationHourDomainDaos
    }
}
