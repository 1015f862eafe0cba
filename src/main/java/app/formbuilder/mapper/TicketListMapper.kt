package app.formbuilder.mapper

import co.id.valdevel.data_garrodor.networking.response.TicketsResponse
import co.id.valdevel.domain_garrodor.data.TicketDomainDao

import kotlinx.coroutines.CoroutineScope

/**
 * Maps every ticket in the response into the given list, keeping response order.
 */
class TicketListMapper(
    private val response: TicketsResponse,
    private val ticketList: ArrayList<TicketDomainDao>
) {
    fun collect(scope: CoroutineScope) {
        response.data!!.forEach { ticket ->
            ticketList.add(TicketMapper.toDomain(ticket))
        }
    }
}
