/*
 * Fetches one ticket by id and publishes the outcome on liveData1: a loading state, then the
 * ticket in a ValueHolder, an error event with the failure's throwable, or a no-connection state.
 */
package app.detail.lambdas

import app.text.StringUtils
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import usecase.ApiClient2

class TicketFetchLambda(
    private val model: DetailMyRequestViewModel,
    private val ticketId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(model.liveData1)
        delay(100)
        val result = ((model.requestUseCase as ApiClient2).repository as TicketRepository).getTicket(ticketId)
        // Each result type is checked on its own; a result that is none of the three posts nothing
        // after the loading state.
        if (result is Success) {
            val ticket: TicketDomainDao = result.data as TicketDomainDao
            model.liveData1.postValue(ValueHolder(ticket))
        }
        if (result is Failure) {
            val error: HttpError = result.httpError
            model.liveData1.postValue(ErrorEvent(error.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postNoConnection(model.liveData1)
        }
    }
}
