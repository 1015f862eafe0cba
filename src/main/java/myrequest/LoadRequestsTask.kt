/*
 * Posts a loading state, then fetches every ticket of the area whose id comes from the app's
 * integer resource and filters them by the search text. It replaces the view model's list in place
 * and posts either an empty state or the found list. A failed fetch posts an error carrying the
 * failure's throwable.
 */
package myrequest

import android.text.Editable
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.myrequest.MyRequestViewModel
import common.result.Failure
import common.result.Success
import id.fendador.miterio.R
import ticket.TicketRepository
import usecase.ApiClient2

/**
 * Loads the signed-in user's requests into [model]'s list, keeping those whose number or service
 * contains [text]; the list's states go to requestsLiveData.
 */
class LoadRequestsTask(
    private val text: Editable?,
    private val model: MyRequestViewModel,
    private val isRefresh: Boolean,
    private val page: Int?
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.requestsLiveData.postValue(LoadingState())
        val kabKotaId = ValdevelApp.application.resources.getInteger(R.integer.singleAppKabKotId)
        val result = ((model.useCase as ApiClient2).repository as TicketRepository).fetchUserTickets(kabKotaId)
        if (result is Success) {
            val query = text?.toString()?.trim()?.lowercase() ?: ""
            val found = (result.data as List<*>).filterIsInstance<TicketDomainDao>().filter {
                // The search is a case-insensitive substring match on number and category joined
                // by a space. For example, the query " AB " becomes "ab" and matches "TK-AB1
                // izin", while a blank query keeps every ticket.
                query.isEmpty() || "${it.ticketNumber} ${it.category}".lowercase().contains(query)
            }
            model.requests.clear()
            model.requests.addAll(found)
            model.requestsLiveData.postValue(if (found.isEmpty()) EmptyState() else ValueHolder(found))
        } else {
            model.requestsLiveData.postValue(ErrorEvent((result as? Failure)?.httpError?.throwable))
        }
    }
}
