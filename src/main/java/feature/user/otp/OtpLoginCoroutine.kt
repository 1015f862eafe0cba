/*
 * Verifies an OTP for a user and reports the outcome through the view model's verifyOtpResult. It
 * posts loading first, then a ValueHolder with the login data, an ErrorEvent carrying the HTTP
 * error's throwable, or the no-internet state.
 */
package feature.user.otp

import app.text.StringUtils
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.wiring.DependencyPair
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.domain_user.data.LoginDomainDao
import com.valdevel.feature_user.ui.otp.OtpViewModel
import kotlinx.coroutines.delay

class OtpLoginCoroutine(
    private val viewModel: OtpViewModel,
    private val userId:String,
    private  val otpCode:String,
) {

    suspend operator fun invoke() {
        StringUtils.setLoading(viewModel.verifyOtpResult)
        delay(100)
        // The use case must be a DependencyPair. Any other implementation fails this cast before
        // the request is made, after loading has already been posted.
        val response = (viewModel.userUseCase as DependencyPair).userApiService.verifyOtp(userId, otpCode)
        if (response is Success) {
            viewModel.verifyOtpResult.postValue(ValueHolder(response.data as LoginDomainDao))
        }
        if (response is Failure) {
            viewModel.verifyOtpResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        if (response is NoConnection) {
            StringUtils.setNoInternet(viewModel.verifyOtpResult)
        }
    }
}
