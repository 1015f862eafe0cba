/*
 * Loads one 100-row page of form rows for a data-source element into the view model and posts the
 * outcome to dataCache. It posts a loading state first, optionally clears formItems, and seeds
 * selectedResults from the element's stored JSON result when nothing is selected yet. It then
 * requests the next page from TicketRepository and appends the rows. When element ids are
 * configured it hands PrivaRaElementFilter to CoroutineLauncher, then posts the list, an
 * ErrorEvent or a no-connection state.
 */
package app.privara.ui

import usecase.ApiClient2
import app.text.StringUtils
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.privaRa.PrivaRaViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import ticket.TicketRepository
import coroutine.CoroutineLauncher
import util.CoroutineDelay

class PrivaRaLoadCoroutine(
    private val viewModel: PrivaRaViewModel,
    private val resetList: Boolean,
    private val dao: ElementDomainDao,
    private val query: String?
) {

    suspend operator fun invoke() {
        StringUtils.setLoading(viewModel.dataCache)
        CoroutineDelay.delay(50L)
        if (resetList) viewModel.formItems.clear()
        // Seeding happens only while selectedResults is empty, so existing selections survive a
        // reset or a next-page load. A null result value, or JSON that parses to null, adds
        // nothing.
        if (viewModel.selectedResults.size == 0) {
            dao.elementResult?.value?.let { jsonValues ->
                val my_token = FormBuilderResultListToken()
                ValdevelApp.gson.fromJson<List<FormBuilderResultDao>>(jsonValues, my_token.type)?.let {
                    viewModel.selectedResults.addAll(it)
                }
            }
        }
        // Pages hold 100 rows; a partly filled last page means nothing more to load
        val page = viewModel.formItems.size / 100 + 1
        // Example: 250 rows give page 3, but 250 % 100 = 50, so the cached list is reposted
        // without a request. With 200 rows page 3 is requested, and with 0 rows (for example after
        // a reset) page 1 is requested.
        if (viewModel.formItems.size % 100 != 0) {
            viewModel.dataCache.postValue(ValueHolder(viewModel.formItems))
            return
        }
        // dao.privaRa must be non-null at this point, or the !! throws before any request is made.
        val response = ((viewModel.useCase as ApiClient2).repository as TicketRepository).getElementData(
            resetList, dao.privaRa!!.formId, dao.elementId, page,
            100, query
        )
        when (response) {
            is Success -> {
                viewModel.formItems.addAll(response.data as List<FormBuilderDomainDao>)

                // Narrow the loaded rows to the elements configured for this data source
                if (dao.privaRa != null) {
                    val elementIds: List<Int> = dao.privaRa!!.elements.run { map { elem -> elem.id } }
                    val elementDetailIds: List<Int> = dao.privaRa!!.elementDetails.run { map { elem -> elem.id } }
                    if (elementIds.isNotEmpty() || elementDetailIds.isNotEmpty()) {
                        // The filter is handed to CoroutineLauncher rather than awaited here, and
                        // the list is posted right after.
                        CoroutineLauncher.execute(
                            PrivaRaElementFilter(viewModel, elementIds, elementDetailIds)::invoke
                        )
                    }
                }

                viewModel.dataCache.postValue(ValueHolder(viewModel.formItems))
            }
            is Failure -> {
                viewModel.dataCache.postValue(ErrorEvent(response.httpError.throwable))
            }
            is NoConnection -> {
                StringUtils.setNoConnection(viewModel.dataCache)
            }
        }
    }
}
