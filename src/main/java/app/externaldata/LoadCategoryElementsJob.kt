/*
 * Fetches the area categories of a form and publishes the one whose id equals categoryId on the
 * view model's opdResult. A run posts loading, pauses 100 ms, then fetches through the repository
 * reached by casting the view model's use case. It ends by posting the category, a generic error,
 * an HTTP error or the no-connection state.
 */
package app.externaldata

import com.valdevel.core.ValdevelApp
import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import app.text.StringUtils
import kotlinx.coroutines.delay
import app.resources3.StringResources
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import ticket.TicketRepository
import usecase.ApiClient2

/**
 * Implementing suspend () -> Unit lets an instance be passed and called wherever a suspending
 * lambda is expected.
 */
class LoadCategoryElementsJob(
    private val viewModel: CreateMyRequestViewModel,
    private val formId: Int,
    private val elementId: Int,
    private val parentId: Int?,
    private val isDraft: Boolean,
    private val categoryId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        StringUtils.postLoading(viewModel.opdResult)
        delay(100L)
        // The casts need the use case to be an ApiClient2 whose repository is a TicketRepository,
        // or a ClassCastException is thrown.
        val result = ((viewModel.useCase as ApiClient2).repository as TicketRepository).fetchAreaCategories(formId, isDraft)
        when (result) {
            is Success -> {
                // Last category in the list whose id matches the requested one
                val category = (result.data as List<CategoryDomainDao>).lastOrNull {
                    it.id == categoryId
                }
                if (category != null) {
                    // The match is kept in the view model as the selected category as well as
                    // being posted as the result.
                    viewModel.selectedCategoryLiveData.value = category
                    viewModel.opdResult.postValue(ValueHolder(category))
                } else {
                    // A successful fetch with no matching id is reported as a localized generic
                    // error, not as an empty value.
                    viewModel.opdResult.postValue(ErrorEvent(Throwable(ValdevelApp.application.getString(StringResources.error_message_something_went_wrong_please_try_again))))
                }
            }
            is Failure -> viewModel.opdResult.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> StringUtils.postNoConnection(viewModel.opdResult)
        }
    }
}
