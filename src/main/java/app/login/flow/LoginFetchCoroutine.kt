/*
 * Shows loading on sendOtpResult, pauses 100 ms, then sends the email through sendUserIdentifier
 * on the DependencyPair's secondary UserApiService. Success posts the data in a ValueHolder,
 * failure posts the HTTP error's throwable in an ErrorEvent, and no connection posts that state,
 * all to sendOtpResult.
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

internal suspend fun runLoginFetch(viewModel: LoginViewModel, email: String) {
    StringUtils.showLoading(viewModel.sendOtpResult)
    // delay suspends rather than blocks, so the dispatcher's thread stays free during the pause.
    delay(100L)
    val service = (viewModel.userUseCase as DependencyPair).secondary as UserApiService
    when (val response = service.sendUserIdentifier(email)) {
        is Success -> {
            viewModel.sendOtpResult.postValue(ValueHolder(response.data))
        }
        is Failure -> {
            viewModel.sendOtpResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        is NoConnection -> {
            StringUtils.showNoConnection(viewModel.sendOtpResult)
        }
    }
}
