/*
 * Runs as a suspend block: it posts loading to the view model's resultData, calls
 * taxUtilsUseCase.getApplicationModules, and on success refills allDomains before filterDomains
 * posts the result.
 */
package app.localgov

import app.loading.postLoading
import app.loading.postNoConnection
import app.state.ErrorEvent
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_utils.ui.localGovt.LocalGovViewModel
import common.result.Failure
import common.result.Success

/**
 * Loads the local governments (the regions of the application modules) into the view model, then
 * posts them through filterDomains; [isReload] drops the cached modules first.
 */
class LoadLocalGovsBlock(
    private val viewModel: LocalGovViewModel,
    private val isReload: Boolean,
    private val query: String,
    private val singleApp: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.resultData.postLoading()
        when (val result = viewModel.taxUtilsUseCase.getApplicationModules(isReload, query, singleApp)) {
            is Success -> {
                viewModel.allDomains.clear()
                // filterIsInstance keeps only LocalGovtDomainDao entries, so other items are
                // dropped. Clearing first means a reload never mixes old and new regions. Any
                // result that is neither Success nor Failure posts the no-connection state.
                viewModel.allDomains.addAll((result.data as List<*>).filterIsInstance<LocalGovtDomainDao>())
                viewModel.filterDomains(null)
            }
            is Failure -> viewModel.resultData.postValue(ErrorEvent(result.httpError.throwable))
            else -> viewModel.resultData.postNoConnection()
        }
    }
}
