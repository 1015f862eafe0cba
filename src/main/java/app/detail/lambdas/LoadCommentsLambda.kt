/*
 * Loads the next batch of up to 30 comments for a ticket, merges them into itemList1 and publishes
 * loading, success, error or no-connection states on liveData4.
 */
package app.detail.lambdas

import app.text.StringUtils
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.ResultCommentDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import usecase.ApiClient2

class LoadCommentsLambda(
    private val model: DetailMyRequestViewModel,
    private val ticketId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only comments already stored on the server count towards the offset
        val filteredList = model.itemList1.filter { it.id != null && it.id!! > -1 }
        // The count of stored comments is the start offset: with 12 stored comments and two local
        // -1 entries, the request starts at 12.
        val commentId = filteredList.size
        StringUtils.postLoading(model.liveData4)
        delay(100)
        val result = ((model.requestUseCase as ApiClient2).repository as TicketRepository).fetchTicketSummary(commentId, 30, ticketId, true)
        if (result is Success) {
            val commentsResult: ResultCommentDomainDao = result.data as ResultCommentDomainDao
            val listValidateCommentResult =
                model.itemList1.filter { it.id != null && it.id!! == -1 }
            // Local placeholders with id -1, added by SubmitCommentLambda, are removed first so
            // the server copies take their place.
            model.itemList1.removeAll(listValidateCommentResult)
            // Fetched comments already in itemList1 are dropped by equality, so loading again does
            // not duplicate them.
            val listNewComment = commentsResult.comments.toMutableList().apply {
                removeAll(model.itemList1)
            }
            model.itemList1.addAll(listNewComment)
            model.liveData4.postValue(ValueHolder(commentsResult))
        }
        if (result is Failure) {
            val error: HttpError = result.httpError
            model.liveData4.postValue(ErrorEvent(error.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postNoConnection(model.liveData4)
        }
    }
}
