/*
 * Fetches the WA OTP type by starting a session through the use case and publishes the result on
 * waTypeResult. It posts loading first, then the type data, an ErrorEvent with the HTTP error's
 * throwable, or the no-internet state.
 */
package feature.user.otp

import app.text.StringUtils
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.wiring.DependencyPair
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.domain_user.data.WaOtpTypeDomainDao
import com.valdevel.feature_user.ui.otp.OtpViewModel

class OtpWaTypeCoroutine(
    private val viewModel: OtpViewModel,
) {
    suspend operator fun invoke() {

        StringUtils.setLoading(viewModel.waTypeResult)

        // Unlike verification, there is no pause between posting loading and making the request.
        val response = (viewModel.userUseCase as DependencyPair).membershipUserSync.initSession()
        if (response is Success) {
            viewModel.waTypeResult.postValue(ValueHolder(response.data as WaOtpTypeDomainDao))
        }
        if (response is Failure) {
            viewModel.waTypeResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        if (response is NoConnection) {
            StringUtils.setNoInternet(viewModel.waTypeResult)
        }
    }
}
