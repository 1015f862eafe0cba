/*
 * Uploads one attachment for a request and reports each stage through attachmentLiveData: it posts
 * loading, pauses 100 ms, sends the file path and verification status, and on a confirmed upload
 * updates the attachment before posting it.
 */
package app.detail.lambdas

import ticket.TicketRepository
import com.valdevel.component_base_domain.BooleanDomainDao
import app.loading.hideLoading
import app.loading.showLoading
import app.state.ErrorEvent
import app.state.StringResources
import app.state.ValueHolder
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay
import usecase.ApiClient2

class UpdateAttachmentLambda(
    private val model: DetailMyRequestViewModel,
    private val requestId: Int,
    private val attachment: AttachmentDomainDao,
    private val filePath: String,
    private val verificationStatus: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.attachmentLiveData.showLoading()
        // After this pause the request runs; a later NoConnection result only hides the loading
        // state and posts no error.
        delay(100L)
        // Throws ClassCastException unless requestUseCase is an ApiClient2 whose repository
        // is a TicketRepository.
        when (val response = ((model.requestUseCase as ApiClient2).repository as TicketRepository).uploadAttachment(requestId, attachment, filePath, verificationStatus)) {
            is Success -> {
                // A Success payload that is not a BooleanDomainDao throws ClassCastException. A
                // false flag is treated as a failure and gets a generic localized message.
                if ((response.data as BooleanDomainDao).boolean) {
                    // The caller's attachment instance is changed in place, so any other holder of
                    // that object also sees the new status and path.
                    attachment.verificationStatus = verificationStatus
                    attachment.filePath = filePath
                    model.attachmentLiveData.postValue(ValueHolder(attachment))
                } else {
                    // Throws if ValdevelApp.application is null.
                    val message = ValdevelApp.application!!.getString(StringResources.error_message_something_went_wrong)
                    model.attachmentLiveData.postValue(ErrorEvent(Throwable(message)))
                }
            }
            is Failure -> model.attachmentLiveData.postValue(ErrorEvent(response.httpError.throwable))
            is NoConnection -> model.attachmentLiveData.hideLoading()
        }
    }
}
