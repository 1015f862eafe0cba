/*
 * Sends a comment with optional file paths for a ticket. On success, it adds a local copy of the
 * comment to itemList1 so it can be shown before the list is loaded again. Progress and outcome
 * are published on liveData2: loading first, then the server's boolean result, an error event, or
 * a no-connection state. The local copy gets id -1, which LoadCommentsLambda removes when the
 * fetched comments arrive.
 */
package app.detail.lambdas

import android.text.TextUtils
import app.text.StringUtils
import ticket.TicketRepository
import app.resources3.StringResources
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import com.valdevel.component_base_domain.BooleanDomainDao
import com.valdevel.component_base_domain.HttpError
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import ticket.TicketApi
import usecase.ApiClient2

class SubmitCommentLambda(
    private val model: DetailMyRequestViewModel,
    private val ticketId: Int,
    private val message: String?,
    private val filePaths: List<String>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(model.liveData2)
        delay(100)
        val result = ((model.requestUseCase as ApiClient2).repository as TicketRepository).submitComment(
            ticketId,
            message,
            filePaths,
            TicketApi.dataTypeThree
        )
        if (result is Success) {
            val commonResult2: BooleanDomainDao = result.data as BooleanDomainDao
            val listAtt: ArrayList<AttachmentDomainDao> =
                ArrayList()
            if (filePaths != null) {
                // The first path is skipped; every following one becomes a local attachment
                for (i in 1 until filePaths.size) {
                    val path: String = filePaths[i]
                    val attachment = run {
                        AttachmentDomainDao().apply {
                            // Ids and ticketCommentId count from 0 by list size, so for paths a, b
                            // and c the attachments for b and c get 0 and 1.
                            id = (listAtt.size)
                            ticketCommentId = ("" + listAtt.size)
                            // The name is the text after the last slash, with trailing slashes
                            // ignored: "dir/photo.jpg" gives "photo.jpg", and a path with no slash
                            // is kept whole. For "/" no segment remains, so the catch keeps the
                            // whole path.
                            fileName = (
                                    if (TextUtils.isEmpty(path) || !path.contains(
                                            "/"
                                        )
                                    )
                                        path
                                    else
                                        try {
                                            val segments = path.split("/".toRegex())
                                                .dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                            segments[segments.size - 1]
                                        } catch (_: Exception) {
                                            path
                                        })
                            filePath = (path)
                            createdAt = System.currentTimeMillis()
                        }
                    }
                    listAtt.add(attachment)
                }
            }

            // Local comment with id -1; it is replaced when the comments are loaded again
            model.itemList1.add(
                CommentDomainDao(
                    -1,
                    ticketId,
                    0,
                    null,
                    null,
                    ValdevelApp.application!!.getString(
                        StringResources.me
                    ),
                    message,
                    System.currentTimeMillis(),
                    listAtt
                )
            )
            // The result is posted only after the local comment has been added, so observers
            // already find it in itemList1.
            model.liveData2.postValue(ValueHolder(commonResult2))
        }
        if (result is Failure) {
            val error: HttpError = result.httpError
            model.liveData2.postValue(ErrorEvent(error.throwable))
        }
        if (result is NoConnection) {
            StringUtils.postNoConnection(model.liveData2)
        }
    }
}
