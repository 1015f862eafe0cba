/*
 * Fetches through fetchCctv and publishes the outcome on bannerLiveData in the same order as the
 * other loaders: a loading state, a 100 ms pause, then the sorted bannerList in a ValueHolder on
 * success, an ErrorEvent on Failure, or a hideLoading call on NoConnection.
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
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

class CommodityListLoader(private val viewModel: MiteRioViewModel) {

    suspend operator fun invoke() {

        viewModel.bannerLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchCctv()
        when (result) {
            is Success -> {
                viewModel.bannerList.clear()
                // The items are sorted with WithMeteranCreator before being stored, so observers
                // receive them in that comparator's order, not the data source's.
                viewModel.bannerList.addAll((result.data as List<MiteRioCommonDomainDao>).sortedWith(WithMeteranCreator()))
                viewModel.bannerLiveData.postValue(ValueHolder(viewModel.bannerList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.bannerLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.bannerLiveData.hideLoading()
            else -> {}
        }
    }
}
