/*
 * Fetches through fetchSocialService and publishes the outcome on introLiveData: a loading state,
 * a 100 ms pause, then the refreshed introList in a ValueHolder on success, an ErrorEvent on
 * Failure, or a hideLoading call on NoConnection. It has no cache check, so it refetches on every
 * call.
 */
package app.miterio.viewmodel

import app.loading.hideLoading
import app.loading.showLoading
import app.state.ErrorEvent
import app.state.ValueHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import id.fendador.miterio.ui.MiteRioViewModel
import kotlinx.coroutines.delay

class ListLoader(private val viewModel: MiteRioViewModel) {

    suspend operator fun invoke() {

        viewModel.introLiveData.showLoading();
        delay(100);
        val result =
            viewModel.miteRioUseCase.dataSource.fetchSocialService();
        when (result) {
            is Success -> {
                viewModel.introList.clear()
                // Items are stored as Any, unsorted and unfiltered, in the data source's order.
                viewModel.introList.addAll(result.data as List<Any>)
                viewModel.introLiveData.postValue(ValueHolder(viewModel.introList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.introLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.introLiveData.hideLoading()
            else -> {}
        }
    }
}
