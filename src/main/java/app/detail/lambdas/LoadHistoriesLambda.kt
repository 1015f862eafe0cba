/*
 * Suspending function object the ViewModel runs to fetch one ticket's history. It posts loading,
 * reaches the TicketRepository behind the request use case, and runs an IndexedUploadCall for the
 * histories URL and ticket id. Each result is then mapped onto historyLiveData: the list, an
 * ErrorEvent, or the no-connection state.
 */
package app.detail.lambdas

import app.state.ErrorEvent
import app.state.ValueHolder
import app.text.StringUtils
import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.form.upload.IndexedUploadCall
import ticket.TicketApi
import ticket.TicketRepository
import usecase.ApiClient2

/**
 * Loads the history of one ticket into the ViewModel's histories and posts loading, the list, an
 * error or no connection to historyLiveData (the detail's history sheet, DetailObserver 11).
 */
class LoadHistoriesLambda(
    private val model: DetailMyRequestViewModel,
    private val ticketId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(model.historyLiveData)
        // Both casts require the use case to be an ApiClient2 backed by a TicketRepository. Any
        // other type throws ClassCastException here.
        val repository = (model.requestUseCase as ApiClient2).repository as TicketRepository
        // The last argument joins the URL and the id with an underscore. For example, ticket 42
        // gives the histories URL followed by "_42", so each ticket gets its own string.
        val result = repository.execute(IndexedUploadCall(repository, TicketApi.ticketHistoriesUrl, ticketId, TicketApi.ticketHistoriesUrl + "_" + ticketId))
        if (result is Success) {
            // The shared list is cleared before filling, so a reload replaces entries rather than
            // appending. The ValueHolder carries this same list instance.
            model.histories.clear()
            @Suppress("UNCHECKED_CAST")
            model.histories.addAll(result.data as List<TicketHistoryDomainDao>)
            model.historyLiveData.postValue(ValueHolder(model.histories))
        }
        // Failure and NoConnection leave histories as they were and only change the posted state.
        if (result is Failure) model.historyLiveData.postValue(ErrorEvent(result.httpError.throwable))
        if (result is NoConnection) StringUtils.postNoConnection(model.historyLiveData)
    }
}
