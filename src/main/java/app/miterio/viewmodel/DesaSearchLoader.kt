/*
 * Fetches villages and narrows them by the constructor's keyword before publishing on
 * newsLiveData. newsList keeps the full fetched set while menuList holds the filtered result, and
 * only menuList is posted. Failure posts an ErrorEvent and NoConnection calls hideLoading.
 */
package app.miterio.viewmodel

import android.text.TextUtils
import app.loading.hideLoading
import app.loading.showLoading
import app.state.ErrorEvent
import app.state.ValueHolder
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import id.fendador.miterio.ui.MiteRioViewModel
import kotlinx.coroutines.delay
import com.valdevel.domain_miterio.data.MiteRioDesaDomainDao

class DesaSearchLoader(private val viewModel: MiteRioViewModel, private val keyword: String) {

    suspend operator fun invoke() {

        viewModel.newsLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchVillages()
        when (result) {
            is Success -> {
                viewModel.newsList.clear()
                viewModel.newsList.addAll(result.data as List<MiteRioDesaDomainDao>);

                viewModel.menuList.clear()
                // An empty keyword copies every village. Otherwise a village stays if its name or
                // parentName contains the keyword, ignoring case; for example, the keyword "sari"
                // keeps a village named "Sukasari".
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.menuList.addAll(viewModel.newsList)
                } else {
                    viewModel.menuList.addAll(viewModel.newsList.filter {
                        // parentName is read only when name does not match. Both fields are
                        // force-unwrapped, so a null value in a field that gets read throws.
                        it.name!!.contains(
                            "" + keyword,
                            true
                        ) || it.parentName!!.contains("" + keyword, true)
                    })
                }

                viewModel.newsLiveData.postValue(ValueHolder(viewModel.menuList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.newsLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.newsLiveData.hideLoading()
            else -> {}
        }
    }
}
