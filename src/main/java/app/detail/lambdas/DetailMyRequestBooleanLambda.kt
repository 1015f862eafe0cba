/*
 * Suspend block that asks the ticket repository to activize the ticket given by keyTicket. It
 * reports the outcome only through the view model's activizeTicketLiveData: success posts the data
 * in a ValueHolder, failure posts an ErrorEvent with the HTTP error's throwable, and no connection
 * goes through StringUtils.showNoConnection.
 */
package app.detail.lambdas

import usecase.ApiClient2
import app.text.StringUtils
import ticket.TicketRepository
import app.form.upload.activizeTicket
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

class DetailMyRequestBooleanLambda(
    val viewModel: DetailMyRequestViewModel,
    val keyTicket: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val viewModel = this.viewModel
        // Both casts throw ClassCastException if the use case or its repository has another type,
        // and nothing is posted then.
        val responseResult = ((viewModel.requestUseCase as ApiClient2).repository as TicketRepository).activizeTicket(keyTicket)
        // The three checks are separate ifs, so a result of any other type posts nothing; no
        // loading state is posted beforehand either.
        if (responseResult is Success) {
            viewModel.activizeTicketLiveData.postValue(ValueHolder(responseResult.data))
        }
        if (responseResult is Failure) {
            viewModel.activizeTicketLiveData.postValue(ErrorEvent(responseResult.httpError.throwable))
        }
        if (responseResult is NoConnection) {
            StringUtils.showNoConnection(viewModel.activizeTicketLiveData)
        }
    }
}
