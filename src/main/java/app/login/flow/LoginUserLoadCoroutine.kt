/*
 * Loads the profile through the MembershipUserSync held as the DependencyPair's primary, and posts
 * ValueHolder(true) to loginResult on success. On failure or no connection it calls
 * SessionStore.clear before posting the error or no-connection state, so the clear happens before
 * observers learn of the failed load.
 */
package app.login.flow

import app.api.MembershipUserSync
import app.text.StringUtils
import session.SessionStore
import app.state.ErrorEvent
import app.state.ValueHolder
import app.wiring.DependencyPair
import com.valdevel.feature_user.ui.login.LoginViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success

internal suspend fun runLoginUserLoad(viewModel: LoginViewModel) {
    val useCase = (viewModel.userUseCase as DependencyPair).primary as MembershipUserSync
    when (val response = useCase.loadProfile()) {
        is Success -> {
            viewModel.loginResult.postValue(ValueHolder(true))
        }
        is Failure -> {
            SessionStore.clear()
            viewModel.loginResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        is NoConnection -> {
            SessionStore.clear()
            StringUtils.showNoConnection(viewModel.loginResult)
        }
    }
}
