/*
 * Requests an OTP for a user over the given channel type and, on success, hands the view model a
 * signed short-lived JWT through sendOtpResult. The token is built on every call. It is then
 * either posted directly for the WA link flow or posted only after the API confirms the send. A
 * false API answer posts an empty string instead of a token. Failures and lost connections post an
 * ErrorEvent or the no-internet state.
 */
package feature.user.otp

import android.text.TextUtils
import app.auth.ApiConfig
import app.auth.ApiConstants
import app.config2.PrefsUtil
import app.text.StringUtils
import common.result.Failure
import common.result.NoConnection
import common.result.Success
import app.wiring.DependencyPair
import app.state.ErrorEvent
import app.state.ValueHolder
import com.valdevel.feature_user.ui.otp.OtpViewModel
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class OtpSendCoroutine(
    private val userId:String,
    private  val type:Int,
    private val viewModel: OtpViewModel,
) {
    suspend operator fun invoke() {

        val baseUrl = ApiConfig.currentUserUrl
        val timeNow = System.currentTimeMillis()
        // Expiry is three minutes after now. iat and exp are in seconds, so a now of 1,000,000 ms
        // gives iat 1000 and exp 1180.
        val time = TimeUnit.MINUTES.toMillis(3L) + timeNow
        val signatureAlgorithm = SignatureAlgorithm.HS256
        val apiKeySecretBytes: ByteArray = StringUtils.decode("XGudQouBoZO2DrFcNSgTBAUfIyi1oEJ9azf/hBK/ca/dkgP5Lk+2YMJZX0uya01k", false).toByteArray(Charsets.UTF_8)
        val key = SecretKeySpec(apiKeySecretBytes, signatureAlgorithm.jcaName)
        val jwtToken: String = Jwts.builder()
            .setHeaderParam("typ", "JWT")
            .claim("iss", "example-wa")
            .claim("iat", TimeUnit.MILLISECONDS.toSeconds(timeNow))
            .claim("exp", TimeUnit.MILLISECONDS.toSeconds(time))
            .claim("email", userId)
            .signWith(key)
            .compact()

        val waOtpTypeSaved = PrefsUtil.getDefaultPreference(ApiConfig.waOtpTypeKey)
        // An empty, missing or non-numeric saved value falls back to channel 0.
        val channelWa = if (!TextUtils.isEmpty(waOtpTypeSaved)) try { waOtpTypeSaved.toInt() } catch (e: Exception) { 0 } else 0
        val apiBaseUrl = ApiConstants.baseUrl

        // With the WA link flow configured, the token is handed over without calling the API
        if (type == 3 && channelWa == ApiConfig.OTP_TYPE_SMS && !TextUtils.isEmpty(PrefsUtil.getDefaultPreference(ApiConfig.waOtpDescKey))) {
            viewModel.sendOtpResult.postValue(ValueHolder(jwtToken))
            return
        }

        val response = (viewModel.userUseCase as DependencyPair).userApiService.fetchPage(userId, type)
        if (response is Success) {
            if (response.data as Boolean) {
                viewModel.sendOtpResult.postValue(ValueHolder(jwtToken))
            } else {
                viewModel.sendOtpResult.postValue(ValueHolder(""))
            }
        }
        if (response is Failure) {
            viewModel.sendOtpResult.postValue(ErrorEvent(response.httpError.throwable))
        }
        if (response is NoConnection) {
            StringUtils.setNoInternet(viewModel.sendOtpResult)
        }
    }
}
