/*
 * Saves a draft request for the area stored in preferences and posts the draft id, or an error, to
 * the view model's loadingState. It first copies areaCode and priority into the view model's
 * selection. It then parses SELECTED_AREA, takes its kabupatenKotaId as selectedOpdId, and calls
 * saveDraftGarrodor on the TicketRepository behind viewModel.useCase. Early exits and Failure
 * results post the default error message; a result that is neither Success nor Failure posts
 * nothing.
 */
package app.externaldata

import android.text.TextUtils
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import ticket.TicketRepository
import usecase.ApiClient2
import app.errors.ErrorMessages
import app.config2.PrefsUtil
import common.result.Failure
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder

class LoadSelectedAreaLambda(
    private val viewModel: CreateMyRequestViewModel,
    private val areaCode: String,
    private val priority: Int,
    private val queueSessionId: Long,
    private val dayId: Int,
    private val sessionId: Int,
    private val note: String?,
    private val formData: FormBuilderDomainDao?,
    private val parentId: Int?,
    private val childId: Int?,
    private val flags: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        // These assignments run before any check, so the view model keeps areaCode and priority
        // even when no draft is saved.
        viewModel.selectedDate = areaCode
        viewModel.selectedSessionId = priority
        // SELECTED_AREA must hold a parseable LocalGovtDomainDao. An empty value or a parse
        // failure leaves selectedArea null, and the call then ends with the default error message
        // instead of saving the draft.
        val rawArea = PrefsUtil.getPreference("SELECTED_AREA")
        var selectedArea: LocalGovtDomainDao? = null
        if (!TextUtils.isEmpty(rawArea)) {
            try {
                selectedArea = ValdevelApp.gson.fromJson(rawArea, LocalGovtDomainDao::class.java)
            } catch (e: Exception) {
            }
        }
        if (selectedArea == null) {
            val error = ErrorEvent(Throwable(ErrorMessages.defaultErrorMessage()))
            viewModel.loadingState.postValue(error)
            return
        }
        // selectedOpdId is overwritten here, so the draft always carries the stored area's id
        // rather than any earlier selection.
        val selectedAreaId = selectedArea.kabupatenKotaId
        viewModel.selectedOpdId = selectedAreaId
        // An empty areaCode also stops before the repository call and posts the same default
        // error.
        if (TextUtils.isEmpty(areaCode)) {
            val error = ErrorEvent(Throwable(ErrorMessages.defaultErrorMessage()))
            viewModel.loadingState.postValue(error)
            return
        }
        val safeAreaCode = if (TextUtils.isEmpty(areaCode)) "" else areaCode
        val attachments = viewModel.getAttachments()
        // areaCode reaches saveDraftGarrodor in two argument positions; the casts require a
        // TicketRepository behind an ApiClient2.
        val result8 = ((viewModel.useCase as ApiClient2).repository as TicketRepository).saveDraftGarrodor(queueSessionId, viewModel.selectedOpdId, dayId, safeAreaCode, priority, areaCode, sessionId, note, formData, attachments, parentId, childId, flags)
        when (result8) {
            is Success -> {
                // The draft id may arrive as any Number and is widened to Long; for example, an
                // Int 42 is posted as ValueHolder(42L).
                val id = (result8.data as Number).toLong()
                viewModel.loadingState.postValue(ValueHolder(id))
            }
            is Failure -> {
                val error = ErrorEvent(Throwable(ErrorMessages.defaultErrorMessage()))
                viewModel.loadingState.postValue(error)
            }
        }
    }
}
