package com.valdevel.feature_garrodor.ui.detail

import android.text.TextUtils
import app.detail.lambdas.TicketFetchLambda
import app.detail.lambdas.UpdateAttachmentLambda
import com.valdevel.domain_form_builder.data.AttachmentDomainDao
import app.state.BaseActionHolder
import co.id.valdevel.domain_garrodor.data.CommentDomainDao
import co.id.valdevel.domain_garrodor.data.TicketHistoryDomainDao
import co.id.valdevel.domain_garrodor.data.TicketDomainDao
import androidx.lifecycle.SavedStateHandle
import usecase.ApiClient
import app.config2.CoroutineContexts
import app.config2.LiveEventSource
import app.fileviewer.factory.GarrodorModule
import com.valdevel.component_base_feature.BaseViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Holds the attachment list and the selected file position in SavedStateHandle, so both survive
 * process recreation.
 */
class DetailMyRequestViewModel(
    savedStateHandle: SavedStateHandle,
    useCase: ApiClient,
    taxServicesUseCase: GarrodorModule
) : BaseViewModel() {

    val requestUseCase = useCase
    val taxServices = taxServicesUseCase

    val preRequestLiveData = LiveEventSource<Any>()
    val requestLiveData = LiveEventSource<Any>()
    val beginTransactionLiveData = LiveEventSource<Any>()

    val requestApiLiveData = LiveEventSource<Any>()
    val tagLiveData = LiveEventSource<Any>()
    val tagLiveDataFilter = LiveEventSource<Any>()
    private val tagItemList = ArrayList<String>()
    val uploadLiveData = LiveEventSource<Any>()

    val preUpdateLiveData = LiveEventSource<Any>()
    val updateTicketLiveData = LiveEventSource<Any>()
    private val urgencyItemList = ArrayList<String>()


    val taxService2LiveData = LiveEventSource<Any>()

    val taxService3LiveData = LiveEventSource<Any>()

    override fun provideContext(): CoroutineContext = CoroutineContexts().defaultContext

    private val attachmentsSaved = savedStateHandle.getLiveData<ArrayList<String>>("attachments")
    val attachments get() = attachmentsSaved

    /**
     * Creates and stores an empty list on first use, so the result is never null and later edits
     * land in the saved list.
     */
    fun getAttachmentList(): ArrayList<String> {
        if (attachments.value == null) {
            val list = arrayListOf<String>()
            attachmentsSaved.value = list
        }
        return attachments.value as ArrayList<String>
    }

    private val selectedFilePositionSaved = savedStateHandle.getLiveData<Int>("selectedFilePosition")
    val selectedFilePosition get() = selectedFilePositionSaved

    /**
     * Replaces the attachment at the selected position, or removes it when the text is empty.
     * Example: position 1 and "" turns [a, b, c] into [a, c]. Returns false when no position is
     * selected (-1) or it is out of range.
     */
    fun updateAttachment(attachment: String): Boolean {
        val imageIndex = selectedFilePosition.value ?: -1
        val save = if (imageIndex != -1 && imageIndex < getAttachmentList().size) {
            if (TextUtils.isEmpty(attachment)) {
                attachments.value?.removeAt(imageIndex)
            } else {
                attachments.value?.set(imageIndex, attachment)
            }
            // Resetting to -1 stops a second call from editing the same slot.
            selectedFilePosition.value = -1
            true
        } else {
            false
        }
        return save
    }

    // --- The ticket detail screen's data, under the names its loaders (app/detail/lambdas) and
    // screens use ---

    /** The ticket's comments, oldest first; a comment sent here waits with id -1 until reloaded. */
    val itemList1 = ArrayList<CommentDomainDao>()
    val commentList get() = itemList1
    val histories = ArrayList<TicketHistoryDomainDao>()

    /** The ticket (TicketFetchLambda). */
    val liveData1 = LiveEventSource<BaseActionHolder>()
    val ticketResult get() = liveData1
    /** The answer to a sent comment (SubmitCommentLambda). */
    val liveData2 = LiveEventSource<BaseActionHolder>()
    /** A page of comments (LoadCommentsLambda). */
    val liveData4 = LiveEventSource<BaseActionHolder>()
    /** The ticket's history (LoadBooleanStatusLambda). */
    val serviceStatusLiveData = LiveEventSource<BaseActionHolder>()
    val commentLiveData = LiveEventSource<BaseActionHolder>()
    val attachmentLiveData = LiveEventSource<BaseActionHolder>()
    val smartgovServiceResult = LiveEventSource<BaseActionHolder>()
    val pbbRequestLiveData = LiveEventSource<BaseActionHolder>()

    /** The ticket's history (LoadHistoriesLambda). */
    val historyLiveData = LiveEventSource<BaseActionHolder>()
    /** A page of the user's requests (FetchRequestListLambda). */
    val liveData9 = LiveEventSource<BaseActionHolder>()
    val itemList2 = ArrayList<TicketDomainDao>()

    /** Sends [path] as the revised file of [attachment] on ticket [ticketId] into [attachmentLiveData]. */
    fun submitRevision(ticketId: Int, attachment: AttachmentDomainDao, path: String) =
        launchSafe(UpdateAttachmentLambda(this, ticketId, attachment, path, 0))

    /** The answer to activizing the ticket as its detail opens (DetailMyRequestBooleanLambda). */
    val activizeTicketLiveData = LiveEventSource<BaseActionHolder>()

    /** The print preview (PDF bytes) of a ticket's form (DetailMyRequestSuspendLambda). */
    val requestPdfLiveData = LiveEventSource<BaseActionHolder>()

    /** Loads ticket [id] into [ticketResult]. */
    fun getTicket(id: Int) = launchSafe(TicketFetchLambda(this, id))
}
