/*
 * Runs one registration request and reports its progress on viewModel.registerResult. It emits
 * loading, suspends 100 ms, normalizes the phone to a 62-prefixed form and calls
 * UserApiService.register. Success posts a ValueHolder with the Boolean result, Failure posts an
 * ErrorEvent with the HTTP error's throwable, and NoConnection emits a no-connection state.
 */
package registration

import app.api.UserApiService
import com.valdevel.feature_user.ui.registration.RegistrationViewModel
import app.loading.emitLoading
import app.loading.emitNoConnection
import kotlinx.coroutines.delay
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.state.ErrorEvent
import app.state.ValueHolder
import app.wiring.DependencyPair

class SendOtpCoroutine(
    val viewModel: RegistrationViewModel,
    val phone: String,
    val username: String,
    val password: String,
    val deviceId: String,
) {
    suspend fun execute() {
        viewModel.registerResult.emitLoading()
        delay(100)
        // Drop a leading country code or zero; "62" is put back in front below
        val finalPhone = phone
            .replace("^62(?!$)".toRegex(), "")
            .replace("^0+(?!$)".toRegex(), "")
        // userUseCase must be a DependencyPair whose secondary is a UserApiService. For example,
        // "6208123" loses "62", then its leading zero, and is sent as "628123". A phone of just
        // "0" is kept by the lookahead and sent as "620".
        when (val response = ((viewModel.userUseCase as DependencyPair).secondary as UserApiService).register(
            username, password, "62$finalPhone", deviceId
        )) {
            is Success -> viewModel.registerResult.postValue(ValueHolder(response.data as Boolean))
            is Failure -> viewModel.registerResult.postValue(ErrorEvent(response.httpError.throwable))
            is NoConnection -> viewModel.registerResult.emitNoConnection()
        }
    }
}
