/*
 * Fetches through fetchMarket, stores the result in serviceList and posts it on serviceLiveData.
 * The loading state, the Failure ErrorEvent and the NoConnection hideLoading call all go to
 * opdLiveData, which FilteredCommodityLoader also drives. As a result, this loader sends
 * serviceLiveData only the success value.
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

class VillageListLoader(private val viewModel: MiteRioViewModel) {

    suspend operator fun invoke() {

        viewModel.opdLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchMarket()
        when (result) {
            is Success -> {
                viewModel.serviceList.clear()
                viewModel.serviceList.addAll(result.data as List<Any>)

                viewModel.serviceLiveData.postValue(ValueHolder(viewModel.serviceList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.opdLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.opdLiveData.hideLoading()
            else -> {}
        }
    }
}
