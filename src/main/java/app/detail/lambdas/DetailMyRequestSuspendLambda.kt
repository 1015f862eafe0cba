package app.detail.lambdas

import usecase.ApiClient2 as ApiClientImpl
import app.text.StringUtils
import ticket.TicketRepository
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

/**
 * Suspend block that loads the PDF for one ticket content and reports the outcome only through
 * requestPdfLiveData.
 */
class DetailMyRequestSuspendLambda(
    val viewModel: DetailMyRequestViewModel,
    val originalIdTicket: Int,
    val idContent: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val viewModel = this.viewModel
        // Loading is posted before the call so observers see it even if the request fails.
        StringUtils.showLoading(viewModel.requestPdfLiveData)
        // Throws ClassCastException unless requestUseCase is an ApiClientImpl whose repository is
        // a TicketRepository.
        val responseResult = ((viewModel.requestUseCase as ApiClientImpl).repository as TicketRepository).printTicketPreview(originalIdTicket, idContent)
        if (responseResult is Success) {
            viewModel.requestPdfLiveData.postValue(ValueHolder(responseResult.data))
        }
        if (responseResult is Failure) {
            viewModel.requestPdfLiveData.postValue(ErrorEvent(responseResult.httpError.throwable))
        }
        if (responseResult is NoConnection) {
            StringUtils.showNoConnection(viewModel.requestPdfLiveData)
        }
    }
}
