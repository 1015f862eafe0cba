/*
 * Fetches the service detail for one request id and posts the outcome to serviceStatusLiveData:
 * the data wrapped in ValueHolder on success, or the HTTP error's throwable wrapped in ErrorEvent
 * on failure.
 */
package app.detail.lambdas

import ticket.TicketRepository
import ticket.fetchServiceDetail
import app.loading.hideLoading
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import usecase.ApiClient2

class LoadBooleanStatusLambda(
    private val model: DetailMyRequestViewModel,
    private val requestId: Int,
) : suspend () -> Unit {
    /**
     * This lambda posts no loading state itself; on NoConnection it only calls hideLoading and
     * posts no error.
     */
    override suspend fun invoke() {
        // Throws ClassCastException unless requestUseCase is an ApiClient2 whose repository
        // is a TicketRepository.
        when (val response = ((model.requestUseCase as ApiClient2).repository as TicketRepository).fetchServiceDetail(requestId)) {
            is Success -> model.serviceStatusLiveData.postValue(ValueHolder(response.data))
            is Failure -> model.serviceStatusLiveData.postValue(ErrorEvent(response.httpError.throwable))
            is NoConnection -> model.serviceStatusLiveData.hideLoading()
        }
    }
}
