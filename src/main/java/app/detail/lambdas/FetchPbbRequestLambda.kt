/*
 * Loads a tax service request for one request id and reports each stage through
 * pbbRequestLiveData: it posts loading, pauses 100 ms, calls the remote source, then posts data,
 * an error or hides loading.
 */
package app.detail.lambdas

import app.config4.AppConstants
import app.fileviewer.di.TaxRemoteDataSource
import app.fileviewer.factory.DelegatingSource
import app.loading.hideLoading
import app.loading.showLoading
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay

class FetchPbbRequestLambda(private val model: DetailMyRequestViewModel, private val requestId: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        model.pbbRequestLiveData.showLoading()
        delay(100L)
        // Reaches the remote source by casting taxServices to DelegatingSource and its delegate to
        // TaxRemoteDataSource; either cast throws ClassCastException on another type.
        val result = ((model.taxServices as DelegatingSource).delegate as TaxRemoteDataSource).getServiceRequest(AppConstants.VALUE_TEN, requestId)
        (result as? Success)?.let { model.pbbRequestLiveData.postValue(ValueHolder(it.data)) }
        (result as? Failure)?.let { model.pbbRequestLiveData.postValue(ErrorEvent(it.httpError.throwable)) }
        (result as? NoConnection)?.let { model.pbbRequestLiveData.hideLoading() }
    }
}
