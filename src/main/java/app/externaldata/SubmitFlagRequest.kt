/*
 * Runs the form's draft deletion as a suspend block. It first posts the loading state to the view
 * model's saveResult, then posts the outcome of the delete use case for the screen to observe.
 */
package app.externaldata

import app.state.ValueHolder
import app.text.StringUtils
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel

/**
 * Deletes the draft [draftId] that the form was opened from (the form's "delete" menu) and reports
 * it on saveResult; the form then leaves whatever the outcome.
 */
class SubmitFlagRequest(
    private val draftId: Long,
    private val viewModel: CreateMyRequestViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.saveResult)
        // The deletion suspends here, and its result reaches observers wrapped in a ValueHolder.
        // Whatever deleteDraft returns is posted, so the observer decides what success or failure
        // means.
        viewModel.saveResult.postValue(ValueHolder(viewModel.commonUseCase.deleteDraft(draftId)))
    }
}
