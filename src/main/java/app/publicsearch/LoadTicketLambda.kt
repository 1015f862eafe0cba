/*
 * Runs a public ticket search for the view model and publishes each step into its search state:
 * loading first, then the found ticket, the failure's throwable, or a no-connection state.
 */
package app.publicsearch

import app.form.upload.searchTicket
import app.loading.showLoading
import app.loading.showNoConnection
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.PublicSearchTicketDomainDao
import com.valdevel.feature_garrodor.ui.publicAccess.PublicSearchTicketViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import ticket.TicketRepository
import usecase.ApiClient2

suspend fun PublicSearchTicketViewModel.loadTicket(ticketNumber: String) {
    searchState.showLoading()
    delay(100L)
    // The search runs through the repository held by the use case implementation.
    val repository = (useCase as ApiClient2).repository as TicketRepository
    val result = repository.searchTicket(ticketNumber)
    if(result is Success) {
        // The ticket is wrapped as PublicSearchTicketDomainDao, the type TicketStateHandler casts
        // it back to.
        val data = result.data as PublicSearchTicketDomainDao
        searchState.postValue(ValueHolder(data))
    }
    if(result is Failure) {
        val messageStr = result.httpError
        searchState.postValue(ErrorEvent(messageStr.throwable))
    }
    if(result is NoConnection) {
        searchState.showNoConnection()
    }
}
