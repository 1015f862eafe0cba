/*
 * Turns the view-state values emitted by the OTP view model into fragment UI actions, choosing one
 * of three behaviours by variant. Variant 0 handles verification: success clears OTP state and
 * navigates to a URI read from resources. Variant 1 handles sending: a non-empty token resets the
 * input, advances the retry countdown and may open a WA link, while an empty one is shown as an
 * error. Any other variant only toggles the banner and sets up the OTP input. In variants 0 and 1,
 * errors and lost connection offer a retry callback.
 */
package feature.user.otp

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.auth.ApiConfig
import app.resources4.StringResources
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.otp.OtpFragment

class OtpStateHandler(private val receiver: OtpFragment, private val variant: Int) :
    (ViewState) -> Unit, androidx.lifecycle.Observer<Any?> {
    /**
     * Values arriving through the LiveData observer must be BaseActionHolder instances; anything
     * else fails the cast.
     */
    override fun onChanged(value: Any?) = invoke(value as ViewState)
    override fun invoke(state: ViewState) = handleState(state)

    private fun handleState(result: ViewState) {
        when (variant) {
            0 -> {
                val callback = { receiver.verifyOtp() }
                when (result) {
                    is LoadingState -> receiver.showBanner()
                    is ValueHolder<*> -> {
                        receiver.hideBanner()
                        receiver.clearOtpState()

                        val uri: Uri = Uri.parse(receiver.getString(StringResources.feature_selected_main_location))

                        // Navigation only happens while the fragment still has a view. A result
                        // arriving after the view is gone is dropped, though OTP state has already
                        // been cleared.
                        if (receiver.view != null) {
                            receiver.navigateToUri(uri, true)
                        }
                    }
                    is ErrorEvent -> {
                        receiver.hideBanner()
                        receiver.showThrowableError(result.throwable,callback)
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                        receiver.showNoInternetSheet(callback)
                    }
                    else -> {}
                }
            }
            1 -> {
                val callback = { receiver.resendOtp() }
                when (result) {
                    is LoadingState -> receiver.showBanner()
                    is ValueHolder<*> -> {
                        receiver.hideBanner()

                        val mJWT = result.value as String?
                        if (mJWT.isNullOrEmpty()) {
                            receiver.showThrowableError(Throwable(receiver.getString(StringResources.error_message_something_went_wrong_please_try_again)),callback)
                        } else {
                            receiver.binding.otpInput.setText(null)
                            receiver.updateSentMessage()

                            // The stored count, delay and deadline are advanced before the
                            // countdown is started.
                            OtpRetryPolicy.updateOtpCountdown()
                            receiver.startCountdown()

                            // Open the configured WA OTP link with the token and app name filled in
                            if (receiver.chanceCount == ApiConfig.OTP_TYPE_SMS && !TextUtils.isEmpty(receiver.timeChance)) {
                                val mNamaAplikasi = ValdevelApp.application!!.getString(StringResources.app_name)
                                val mUrl =
                                    receiver.timeChance!!.replace("{{hasilJWT}}", mJWT, false).replace("{{namaAplikasi}}", mNamaAplikasi, false)
                                receiver.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)))
                            }
                        }
                    }
                    is ErrorEvent ->{
                        receiver.hideBanner()
                        receiver.showThrowableError(result.throwable,callback)
                    }
                    is EmptyState -> {
                        receiver.hideBanner()
                        receiver.showNoInternetSheet(callback)
                    }
                    else -> {}
                }
            }
            else -> when (result) {
                is LoadingState -> {
                    receiver.showBanner()
                }
                is ValueHolder<*> -> {
                    receiver.hideBanner()
                    // Every finished outcome, including errors and lost connection, ends in the
                    // same input setup, with no retry offered.
                    receiver.setupOtpInput()
                }
                is ErrorEvent ->{
                    receiver.hideBanner()
                    receiver.setupOtpInput()
                }
                is EmptyState -> {
                    receiver.hideBanner()
                    receiver.setupOtpInput()
                }
                else -> {}
            }
        }
    }
}
