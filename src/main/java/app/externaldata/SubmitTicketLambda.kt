/*
 * Sends the form result for a ticket that already exists and reports progress and outcome on the
 * view model's uploadState. It posts loading, waits 100 ms, and calls sendFormResult on the
 * TicketRepository behind viewModel.useCase. It then posts the returned ticket, the failure's
 * throwable or the no-connection state.
 */
package app.externaldata

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import ticket.TicketRepository
import kotlinx.coroutines.delay
import app.text.StringUtils
import usecase.ApiClient2
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder

class SubmitTicketLambda(
    private val viewModel: CreateMyRequestViewModel,
    private val serviceId: Int,
    private val ticket: CreateTicketDomainDao,
    private val sessionId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.uploadState)
        delay(100L)
        val result9 = ((viewModel.useCase as ApiClient2).repository as TicketRepository).sendFormResult(serviceId, ticket, sessionId)
        when (result9) {
            is Success -> {
                // The result is cast to CreateTicketDomainDao, so uploadState carries the ticket
                // returned by the repository, not the one passed in.
                viewModel.uploadState.postValue(ValueHolder(result9.data as CreateTicketDomainDao))
            }
            is Failure -> {
                viewModel.uploadState.postValue(ErrorEvent(result9.httpError.throwable))
            }
            is NoConnection -> {
                StringUtils.postNoConnection(viewModel.uploadState)
            }
        }
    }
}
