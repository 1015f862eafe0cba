/*
 * Runs one profile-update request and reports its progress on viewModel.gmailRegisterResult. It
 * emits loading, suspends 100 ms, normalizes the phone to a 62-prefixed form and calls
 * UserApiService.updateProfile. It then posts one of three results: a ValueHolder with the Boolean
 * result, an ErrorEvent carrying the HTTP error's throwable, or a no-connection state.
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

class RegisterCoroutine(
    val viewModel: RegistrationViewModel,
    val phone: String,
    val username: String,
    val password: String,
    val deviceId: String,
) {
    suspend fun execute() {
        viewModel.gmailRegisterResult.emitLoading()
        delay(100)
        // Drop a leading country code or zero; "62" is put back in front below
        val finalPhone = phone
            .replace("^62(?!$)".toRegex(), "")
            .replace("^0+(?!$)".toRegex(), "")
        // Requires userUseCase to be a DependencyPair whose secondary is a UserApiService. For
        // example, phone "0812" becomes "812" and is sent as "62812", and "628123" comes out as
        // "628123" again.
        when (val response = ((viewModel.userUseCase as DependencyPair).secondary as UserApiService).updateProfile(
            username, password, "62$finalPhone", deviceId
        )) {
            is Success -> viewModel.gmailRegisterResult.postValue(ValueHolder(response.data as Boolean))
            is Failure -> viewModel.gmailRegisterResult.postValue(ErrorEvent(response.httpError.throwable))
            is NoConnection -> viewModel.gmailRegisterResult.emitNoConnection()
        }
    }
}
