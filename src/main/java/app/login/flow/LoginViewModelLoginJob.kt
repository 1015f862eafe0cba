/*
 * Runs a credential login on LoginViewModel and reports through loginResult: loading first, then
 * either the follow-up user load or an ErrorEvent.
 */
package app.login.flow

import app.api.UserApiService
import app.wiring.DependencyPair
import com.valdevel.component_base_domain.BooleanDomainDao
import app.state.ErrorEvent
import com.valdevel.feature_user.ui.login.LoginViewModel
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.loading.clearLoading
import app.loading.setLoading
import kotlinx.coroutines.delay

suspend fun LoginViewModel.loginJob(username: String, password: String): Unit {
    loginResult.setLoading()
    delay(100L)
    // userUseCase must be a DependencyPair whose secondary is a UserApiService, or these casts
    // throw.
    val result = ((userUseCase as DependencyPair).secondary as UserApiService).loginWithCredentials(
        userIdentifier = username,
        password = password
    )
    if (result is Success) {
        val response = result.data as BooleanDomainDao
        // A successful call can still refuse the login; then the server's message becomes the
        // ErrorEvent text.
        if (response.boolean) {
            runLoginUserLoad(this)
        } else {
            loginResult.postValue(
                ErrorEvent(
                    throwable = Throwable(
                        message = response.message
                    )
                )
            )
        }
    }
    if (result is Failure) {
        val httpError = result.httpError
        loginResult.postValue(
            ErrorEvent(
                throwable = httpError.throwable
            )
        )
    }
    // No connection only clears loading and posts no error; any other result type posts nothing
    // and leaves loading set.
    if (result is NoConnection) {
        loginResult.clearLoading()
    }
}
