/*
 * Fetches posts through the view model's use case and publishes the outcome on categoryLiveData:
 * first a loading state, then, after a 100 ms pause, the refreshed categoryList in a ValueHolder
 * on success, an ErrorEvent with the HTTP error's throwable on Failure, or a hideLoading call on
 * NoConnection.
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
import com.valdevel.domain_miterio.data.MiteRioNewsDomainDao

class CategoryListLoader(private val viewModel: MiteRioViewModel) {

    suspend operator fun invoke() {

        viewModel.categoryLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchPosts()
        when (result) {
            is Success -> {
                // Clearing before adding means the shared list holds only the latest fetch,
                // however many times this runs.
                viewModel.categoryList.clear()
                viewModel.categoryList.addAll(result.data as List<MiteRioNewsDomainDao>)
                viewModel.categoryLiveData.postValue(ValueHolder(viewModel.categoryList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.categoryLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.categoryLiveData.hideLoading()
            else -> {}
        }
    }
}
