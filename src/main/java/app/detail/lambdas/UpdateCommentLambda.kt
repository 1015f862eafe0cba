/*
 * Sends a comment and reports each stage through commentLiveData: it posts loading, pauses 100 ms,
 * sends the comment, and on a confirmed send updates the comment and its slot in the view model's
 * list before posting it.
 */
package app.detail.lambdas

import ticket.TicketRepository
import com.valdevel.component_base_domain.BooleanDomainDao
import app.loading.hideLoading
import app.loading.showLoading
import app.resources3.StringResources
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import usecase.ApiClient2

class UpdateCommentLambda(
    private val model: DetailMyRequestViewModel,
    private val comment: CommentDomainDao,
    private val position: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.commentLiveData.showLoading()
        delay(100L)
        // Throws ClassCastException unless requestUseCase is an ApiClient2 whose repository
        // is a TicketRepository.
        when (val response = ((model.requestUseCase as ApiClient2).repository as TicketRepository).sendComment(comment)) {
            is Success -> {
                // A Success payload that is not a BooleanDomainDao throws ClassCastException here.
                val data = response.data as BooleanDomainDao
                if (data.boolean) {
                    // On success the status becomes 0, the text is replaced by the server's
                    // message and the delete action is hidden. The same instance is then stored in
                    // commentList.
                    comment.status = 0
                    comment.comment = data.message
                    comment.showDeleteAction = false
                    // position must be a valid index in commentList or the assignment throws
                    // IndexOutOfBoundsException.
                    model.commentList[position] = comment
                    model.commentLiveData.postValue(ValueHolder(comment))
                } else {
                    // Throws if ValdevelApp.application is null.
                    val message = ValdevelApp.application!!.getString(StringResources.error_message_something_went_wrong)
                    model.commentLiveData.postValue(ErrorEvent(Throwable(message)))
                }
            }
            is Failure -> model.commentLiveData.postValue(ErrorEvent(response.httpError.throwable))
            is NoConnection -> model.commentLiveData.hideLoading()
        }
    }
}
