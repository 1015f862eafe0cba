/*
 * Fetches a page for the email and attempt from the UserApiService in the view model's
 * DependencyPair, then posts the outcome to errorResult as a ValueHolder of the data, an
 * ErrorEvent, or the no-connection state.
 */
package app.login.flow

import app.api.UserApiService
import app.text.StringUtils
import app.state.ErrorEvent
import app.state.ValueHolder
import app.wiring.DependencyPair
import com.valdevel.feature_user.ui.login.LoginViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

internal suspend fun runLoginAttempt(viewModel: LoginViewModel, email: String, attempt: Int) {
    // Both casts throw ClassCastException unless userUseCase is a DependencyPair whose secondary
    // is a UserApiService.
    val service = (viewModel.userUseCase as DependencyPair).secondary as UserApiService
    when (val response = service.fetchPage(email, attempt)) {
        is Success -> {
            viewModel.errorResult.postValue(ValueHolder(response.data))
        }
        is Failure -> {
            viewModel.errorResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        is NoConnection -> {
            StringUtils.showNoConnection(viewModel.errorResult)
        }
    }
}
