/*
 * Loads the report for id through getNonPbbReport and publishes every stage to
 * smartgovServiceResult: first a loading state, then the report, an error event or a no-connection
 * state. As a suspend () -> Unit it can be passed wherever a suspend lambda is expected.
 */
package app.detail.lambdas

import com.valdevel.component_base_domain.HttpError
import com.valdevel.domain_tax_smartgov.data.NonPbbReportDomainDao
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import app.fileviewer.di.TaxRemoteDataSource
import kotlinx.coroutines.delay
import app.fileviewer.factory.DelegatingSource
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder
import app.loading.showLoading
import app.loading.showNoConnection

class DetailRequestLoader(
    val viewModel: DetailMyRequestViewModel,
    val id: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = load()

    suspend fun load() {
        showLoading(viewModel.smartgovServiceResult)
        delay(100L)
        // Throws ClassCastException unless taxServices is a DelegatingSource whose delegate is a
        // TaxRemoteDataSource.
        val result = ((viewModel.taxServices as DelegatingSource).delegate as TaxRemoteDataSource)
            .getNonPbbReport(id)
        // A result of any other type posts nothing, so the loading state stays in place.
        if (result is Success) {
            val report: NonPbbReportDomainDao = result.data as NonPbbReportDomainDao
            viewModel.smartgovServiceResult.postValue(ValueHolder(report))
        }
        if (result is Failure) {
            val error: HttpError = result.httpError
            viewModel.smartgovServiceResult.postValue(ErrorEvent(error.throwable))
        }
        if (result is NoConnection) {
            showNoConnection(viewModel.smartgovServiceResult)
        }
    }
}
