/*
 * Runs one category fetch for the companies view model. It shows loading, optionally clears cached
 * responses and both lists, and fetches the page. It then appends the kept results to both lists
 * and reapplies the search text.
 */
package app.valredex

import app.loading.hideLoading
import app.loading.showLoading
import app.endpoints.ApiEndpoints
import ticket.TicketApi
import app.config2.PrefsUtil
import app.request.fetchCategories
import co.id.valdevel.domain_garrodor.data.CategoryDomainDao
import app.state.ErrorEvent
import com.valdevel.feature_garrodor.ui.valredex.CompanyViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay

/**
 * Loads a page of categories into [model], keeping one entry per dinas that has an icon.
 */
class CompanyCategoryLoader(
    private val model: CompanyViewModel,
    private val defaultPage: Boolean,
    private val pageNo: Int,
    private val searchText: String
) {
    suspend operator fun invoke() {
        model.state.showLoading()
        delay(100)
        // When defaultPage is true, stored entries are removed first: those matching this page's
        // category URL, the form-builder path and the service schedule path. The two lists are
        // then emptied, so results from earlier pages do not stay.
        if (defaultPage) {
            PrefsUtil.removePreferencesContaining(TicketApi.ticketCategoriesUrl(pageNo))
            PrefsUtil.removePreferencesContaining("/ticket-attachment-configuration-form-builder")
            PrefsUtil.removePreferencesContaining(ApiEndpoints.serviceScheduleUrlPath)
            model.allCompanies.clear()
            model.filteredList.clear()
        }
        val result = fetchCategories(model.useCase, pageNo, null, null, true, false)
        // Only entries with opdType 7 and a non-empty ikon pass, and distinctBy keeps the first
        // per dinasId. For example, dinasIds 4, 4, 9 give two entries.
        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val data = (result.data as List<CategoryDomainDao>)
                .filter { it.opdType == 7 && !it.ikon.isNullOrEmpty() }
                .distinctBy { it.dinasId }
            val filtered = arrayListOf<CategoryDomainDao>()
            filtered.addAll(data)
            val filtered2 = arrayListOf<CategoryDomainDao>()
            filtered2.addAll(filtered)
            model.allCompanies.addAll(filtered2)
            model.filteredList.addAll(filtered2)
            // filter runs after both lists are filled, so searchText narrows the page just added.
            model.filter(searchText)
        }
        if (result is Failure) {
            model.state.value = ErrorEvent(result.httpError.throwable)
        }
        // NoConnection only hides loading. No error is published and the lists keep what they
        // held.
        if (result is NoConnection) {
            model.state.hideLoading()
        }
    }
}
