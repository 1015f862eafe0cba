/*
 * Suspending loader CreateMyRequestViewModel runs to restore a draft. It posts loading to
 * draftBuilder, fetches the draft by id through the TicketRepository, stores its form answers with
 * saveFormBuilder, then posts the draft. A failure becomes an ErrorEvent, and a missing connection
 * becomes the no-connection state.
 */
package app.externaldata

import app.state.ErrorEvent
import app.state.ValueHolder
import app.text.StringUtils
import co.id.valdevel.domain_garrodor.data.DraftGarrodorDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import ticket.TicketRepository
import usecase.ApiClient2

/**
 * Reads the saved draft [draftId] back (its service, form answers and attachments) and gives it to
 * draftBuilder, which reopens the form with it.
 */
class DraftLoader(
    private val draftId: Long,
    private val viewModel: CreateMyRequestViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.draftBuilder)
        // Requires the use case to be an ApiClient2 whose repository is a TicketRepository;
        // otherwise the cast throws.
        val repository = (viewModel.useCase as ApiClient2).repository as TicketRepository
        when (val result = repository.getDraftById(draftId)) {
            is Success -> {
                val draft = result.data as DraftGarrodorDomainDao
                // the draft's answers become the saved form, which the form load merges into the
                // service's form (FormBuilderLoader)
                viewModel.saveFormBuilder(draft.formResult)
                // Posted only after saveFormBuilder, so an observer that reacts to the draft by
                // loading the form finds the answers already saved.
                viewModel.draftBuilder.postValue(ValueHolder(draft))
            }
            is Failure -> viewModel.draftBuilder.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.draftBuilder)
        }
    }
}
