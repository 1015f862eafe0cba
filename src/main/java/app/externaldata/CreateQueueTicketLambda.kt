/*
 * Submits a queue ticket request and reports the outcome on the view model's submitResult. After
 * posting loading and waiting 100 ms, it may refresh the session through AuthService. It then
 * saves through the TicketRepository behind viewModel.useCase: a draft with the full selection
 * when mode is 0, otherwise the ticket from the form result. A successful save launches
 * ValidateRequestLambda, which posts the final value, while failures and missing connections are
 * posted here directly.
 */
package app.externaldata

import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import ticket.TicketRepository
import ticket.refreshSession
import auth.network.AuthService
import org.koin.java.KoinJavaComponent
import app.errors.ErrorMessages
import com.valdevel.component_base_domain.HttpError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.text.StringUtils
import usecase.ApiClient2
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import coroutine.CoroutineLauncher
import session.SessionStore

class CreateQueueTicketLambda(
    private val viewModel: CreateMyRequestViewModel,
    private val slotId: Long,
    private val dayId: Int,
    private val sessionId: Int,
    private val kind: Int,
    private val description: String?,
    private val formResult: FormBuilderResultDomainDao?,
    private val queueId: Int?,
    private val mode: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.submitResult)
        delay(100L)
        // fullDate and sessionOrdinal stay null when no queue day or session is selected, and they
        // are passed on as null.
        val fullDate = viewModel.selectedQueueDay?.fullDate
        val selectedSession = viewModel.selectedQueueSession
        val sessionOrdinal = selectedSession?.id
        val ignoredList = ArrayList<Int>()
        val attachments = viewModel.getAttachments()
        // Both casts require useCase to be an ApiClient2 holding a TicketRepository; otherwise a
        // ClassCastException is thrown before anything is saved.
        val repository = (viewModel.useCase as ApiClient2).repository as TicketRepository
        // BooleanRef starts false, so it is set true first; when the session check is skipped, the
        // save goes ahead.
        val isAuthValid = Ref.BooleanRef()
        isAuthValid.element = true
        // Check the session again when the cached values differ and one of them has expired
        if (!SessionStore.getCachedSecondaryValue().equals(SessionStore.getCachedPrimaryValue(), false) && (SessionStore.isSecondaryCacheExpired() || SessionStore.isPrimaryCacheExpired())) {
            isAuthValid.element = KoinJavaComponent.get<AuthService>(AuthService::class.java).refreshSession()
        }
        val result = if (isAuthValid.element) {
            if (mode == 0) {
                repository.saveDraft(slotId, dayId, kind, ignoredList, description, formResult, attachments, fullDate, sessionOrdinal, queueId, 0)
            } else {
                // Every non-zero mode takes this path, which sends only the slot, the day and the
                // form result.
                repository.saveTicketFromForm(slotId, dayId, formResult)
            }
        } else {
            // When the re-check clears isAuthValid, nothing is saved, and the result is the
            // unknown-error failure.
            Failure(HttpError(Throwable(ErrorMessages.unknownErrorMessage())))
        }
        when (result) {
            is Success -> {
                viewModel.launchRequest(ValidateRequestLambda(viewModel, result.data as CreateTicketDomainDao))
            }
            is Failure -> {
                viewModel.submitResult.postValue(ErrorEvent(result.httpError.throwable))
            }
            is NoConnection -> {
                StringUtils.postNoConnection(viewModel.submitResult)
            }
        }
    }
}
