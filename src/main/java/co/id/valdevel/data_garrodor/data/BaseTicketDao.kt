/*
 * Adds the ticket fields to the base envelope. All start null except ticketId, which starts at -1,
 * so a response without an id leaves -1 there rather than 0.
 */
package co.id.valdevel.data_garrodor.data

import androidx.annotation.Keep
import com.valdevel.component_base_network.baseDao.BaseApiDao

/**
 * The envelope of ticket-creating calls (tickets/create, data-source CRUD): the base envelope plus
 * the created ticket's id, QR code, queue code and the saved form result.
 */
@Keep
open class BaseTicketDao<T> : BaseApiDao<T>() {
    var success: Boolean? = null
    var ticketId: Int = -1
    var kodeQr: String? = null
    var kodeAntrian: String? = null
    var formResultData: FormResultDataDao? = null
}
