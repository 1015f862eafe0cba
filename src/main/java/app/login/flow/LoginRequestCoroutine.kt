/*
 * Shows loading on resetResult, pauses 100 ms, then calls resetPassword with the email on the
 * secondary UserApiService of the view model's DependencyPair. The response is posted to
 * resetResult as a ValueHolder with its data, an ErrorEvent with the HTTP error's throwable, or
 * the no-connection state.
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
import kotlinx.coroutines.delay

internal suspend fun runLoginRequest(viewModel: LoginViewModel, email: String) {
    StringUtils.showLoading(viewModel.resetResult)
    delay(100L)
    val service = (viewModel.userUseCase as DependencyPair).secondary as UserApiService
    when (val response = service.resetPassword(email)) {
        is Success -> {
            viewModel.resetResult.postValue(ValueHolder(response.data))
        }
        is Failure -> {
            viewModel.resetResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        is NoConnection -> {
            StringUtils.showNoConnection(viewModel.resetResult)
        }
    }
}
