/*
 * Runs as the step that CreateQueueTicketLambda launches after a successful save, so the ticket
 * already exists when it starts. The favorite save is best effort, and its outcome never changes
 * what is posted.
 */
package app.externaldata

import android.text.TextUtils
import co.id.valdevel.domain_garrodor.data.CreateTicketDomainDao
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import draft.data.DraftFavoriteRepository
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ValueHolder

/**
 * Saves the current selection as a favorite when it is complete, then always hands the ticket to
 * submitResult (the form screen observes it for the created ticket).
 */
class ValidateRequestLambda(
    private val viewModel: CreateMyRequestViewModel,
    private val ticket: CreateTicketDomainDao
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any one of the three values being empty is enough to skip saveFavorite; for example, an
        // empty selectedDate alone skips it.
        if (TextUtils.isEmpty(viewModel.selectedCategoryName) || TextUtils.isEmpty(viewModel.selectedOpdName) || TextUtils.isEmpty(viewModel.selectedDate)) {
            viewModel.submitResult.postValue(ValueHolder(ticket))
            return
        }
        val result = viewModel.commonUseCase.saveFavorite(viewModel.selectedCategoryName, viewModel.selectedOpdName, viewModel.selectedOpdId, viewModel.selectedDate, viewModel.selectedSessionId)
        when (result) {
            is Success -> {
                // The same ticket is posted whether the Boolean is true or false.
                result.data as Boolean
                viewModel.submitResult.postValue(ValueHolder(ticket))
            }
            is Failure -> {
                viewModel.submitResult.postValue(ValueHolder(ticket))
            }
            is NoConnection -> {
                viewModel.submitResult.postValue(ValueHolder(ticket))
            }
        }
    }
}
