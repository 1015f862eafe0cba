/*
 * Loads one page of ticket categories into viewModel.categoryList and reports it through
 * viewModel.categoryResult. Loading is shown first. A forced refresh empties the list, so the
 * offset restarts at zero. Success appends the items and posts only the new page. Failure posts an
 * error event. NoConnection only hides the loading state.
 */
package app.externaldata

import com.valdevel.feature_garrodor.ui.create.CreateMyRequestViewModel
import kotlinx.coroutines.delay
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.text.StringUtils
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import usecase.ApiClient2
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao

suspend fun fetchExternalData(
    viewModel: CreateMyRequestViewModel,
    forceRefresh: Boolean,
    categoryId: Int,
    opdId: Int?,
    level: Int,
    search: String?
) {
    StringUtils.showLoading(viewModel.categoryResult)
    delay(100L)
    if (forceRefresh) {
        viewModel.categoryList.clear()
    }
    // The offset is the number of categories already held. After two pages of 30 it is 60; after a
    // forced refresh it is 0.
    val page = viewModel.categoryList.size
    val repo = (viewModel.useCase as ApiClient2).repository as TicketRepository
    val response = repo.fetchTicketCategories(
        categoryId,
        opdId,
        level,
        page,
        30,
        search,
        forceRefresh
    )
    if (response is Success) {
        val items = response.data as List<CategoryDomainDao>
        viewModel.categoryList.addAll(items)
        viewModel.categoryResult.value = ValueHolder(items)
    }
    if (response is Failure) {
        viewModel.categoryResult.value = ErrorEvent(response.httpError.throwable)
    }
    if (response is NoConnection) {
        StringUtils.hideLoading(viewModel.categoryResult)
    }
}
