/*
 * Fetches home rows and publishes them on requestLiveData grouped into chunks, with each chunk
 * stored as one list inside requestList. A non-empty requestList is reposted without fetching.
 * Failure posts an ErrorEvent and NoConnection calls hideLoading.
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
import coroutine.CoroutineLauncher

class RowsLoader(private val viewModel: MiteRioViewModel) {

    suspend operator fun invoke() {

        if (viewModel.requestList.size > 0) {
            viewModel.requestLiveData.postValue(ValueHolder(viewModel.requestList))
            return
        }

        viewModel.requestLiveData.showLoading();
        delay(100);
        val result = viewModel.miteRioUseCase.dataSource.fetchHome()
        when (result) {
            is Success -> {

                val rowList = result.data as List<Any>;
                viewModel.requestList.clear()

                // split the rows into chunks whose size grows with the total count
                CoroutineLauncher.launchBlocking {
                    // Chunk size depends on the row count: fewer than 10 rows gives 2, 10 to 19
                    // gives 3, and 20 or more gives 4.
                    var n = 4;
                    if (rowList.size < 10) {
                        n = 2;
                    } else if (rowList.size < 20) {
                        n = 3;
                    }
                    var list = mutableListOf<Any>();
                    // renew delays clearing the buffer until the next row arrives, after the
                    // finished chunk has been copied out.
                    var renew = false;
                    for (i in rowList.indices) {
                        if (renew) {
                            list.clear();
                            renew = false;
                        }
                        val row = rowList[i];
                        list.add(row);
                        // A chunk closes when the row count reaches a multiple of n, or at the
                        // last row. For example, 5 rows with n = 2 give [r0, r1], [r2, r3], [r4].
                        if ((i > 0 && (i + 1) % n == 0) || i == rowList.size - 1) {
                            renew = true;
                            // toList copies the buffer, because the same mutable list is cleared
                            // and reused for the next chunk.
                            viewModel.requestList.add(list.toList());
                        }
                    }
                }

                viewModel.requestLiveData.postValue(ValueHolder(viewModel.requestList))
            }
            else -> {}
        }
        when (result) {
            is Failure -> viewModel.requestLiveData.postValue(ErrorEvent(result.httpError.throwable))
            else -> {}
        }
        when (result) {
            is NoConnection -> viewModel.requestLiveData.hideLoading()
            else -> {}
        }
    }
}
