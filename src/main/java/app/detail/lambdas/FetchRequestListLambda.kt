/*
 * Loads one page of tickets through the view model's repository and publishes the outcome on
 * liveData9: a loading state first, then the list, an error event with the failure's throwable, or
 * a no-connection state. Unlike LoadCommentsLambda, it is not a suspend function type and exposes
 * invoke directly.
 */
package app.detail.lambdas

import app.text.StringUtils
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.component_base_domain.HttpError
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import usecase.ApiClient2

class FetchRequestListLambda(
    private val model: DetailMyRequestViewModel,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun invoke() {
        StringUtils.postLoading(model.liveData9)
        delay(10)
        val result = ((model.requestUseCase as ApiClient2).repository as TicketRepository).fetchRatingSummary(page, pageSize)
        if (result is Success) {
            val listRequest = result.data as List<TicketDomainDao>
            // itemList2 is cleared before adding, so after a success it holds only the latest
            // page, and the same list object is posted.
            model.itemList2.clear()
            model.itemList2.addAll(listRequest)
            model.liveData9.postValue(ValueHolder(model.itemList2))
        }
        if (result is Failure) {
            val error: HttpError = result.httpError
            model.liveData9.postValue(ErrorEvent(error.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postNoConnection(model.liveData9)
        }
    }
}
