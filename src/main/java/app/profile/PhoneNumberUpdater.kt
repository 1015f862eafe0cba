/*
 * Registers a membership with an Indonesian phone number normalised to a "62" prefix, and reports
 * loading, success, error or no-connection through the view model's updateResult.
 */
package app.profile

import app.state.ErrorEvent
import app.state.ValueHolder
import app.wiring.DependencyPair
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.loading.setLoading
import app.loading.setNoInternet
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import kotlinx.coroutines.delay

class PhoneNumberUpdater(
    private val viewModel: ProfileViewModel,
    private val phone: String,
    private val token: String
) {

    /**
     * Posts the loading state first and waits 100 ms before sending the request.
     */
    suspend fun update() {
        viewModel.updateResult.setLoading()
        delay(100)

        // Strip a leading country code and leading zeros before prefixing "62"
        val cleanedPhone = Regex("^62(?!$)").replace(phone, "")
        val cleanedPhone2 = Regex("^0+(?!$)").replace(cleanedPhone, "")

        // userUseCase must be a DependencyPair, otherwise this cast throws.
        when (val result = (viewModel.userUseCase as DependencyPair).membershipUserSync.registerMembership(
            token,
            "62".plus(cleanedPhone2)
        )) {
            is Success -> viewModel.updateResult.postValue(ValueHolder(result.data))
            is Failure -> viewModel.updateResult.postValue(ErrorEvent(result.httpError.throwable))
            is NoConnection -> viewModel.updateResult.setNoInternet()
        }
    }
}
