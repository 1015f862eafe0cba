/*
 * Turns registration view states into UI on a fragment, with kind choosing both the flow and the
 * type that receiver is cast to. LoadingState shows the banner, and every other handled state
 * first hides it, then shows a result sheet, an error or a no-internet sheet. Sheet buttons are
 * GmailRegistrationAction or RegistrationFragmentAction instances whose kind numbers pick the tap
 * behaviour, so those numbers must match the when branches in those classes. States of any other
 * type fall through every branch and are ignored.
 */
package registration

import com.valdevel.feature_user.ui.otp.OtpFragment
import com.valdevel.feature_user.ui.registration.GmailRegistrationFragment
import com.valdevel.feature_user.ui.registration.RegistrationFragment
import app.config2.PrefsUtil
import app.resources4.DrawableIds
import app.resources4.StringResources
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import app.text.StringUtils2
import app.text.StringUtils

/**
 * Reacts to registration view states.
 * Kind 0: registration without OTP on a [GmailRegistrationFragment],
 * kind 1: registration on a [RegistrationFragment],
 * any other kind: login-registration check on a [RegistrationFragment].
 */
class RegistrationStateHandler(
    val receiver: Any,
    val kind: Int,
) : (ViewState) -> Unit {
    /**
     * Lets the handler be passed wherever a (ViewState) -> Unit callback is taken; all work
     * happens in dispatchState.
     */
    override fun invoke(p1: ViewState) {
        dispatchState(p1)
    }

    /**
     * Casts receiver on every call, so receiver must be a GmailRegistrationFragment when kind is 0
     * and a RegistrationFragment otherwise, or the cast throws.
     */
    fun dispatchState(state: ViewState) {
        when (kind) {
            0 -> {
                val receiver = this.receiver as GmailRegistrationFragment
                if (state is LoadingState) {
                    receiver.showBanner()
                } else if (state is ValueHolder<*>) {
                    receiver.hideBanner()
                    // The held value must be a Boolean: true leads to the success sheet, false to
                    // a generic error.
                    val result = state.value as Boolean
                    if (result) {
                        receiver.needsFallback = true
                        // Its login button runs GmailRegistrationAction kind 3, which falls to
                        // hideLoading rather than resubmitting.
                        receiver.showErrorSheetWithAction(
                            DrawableIds.img_action_success,
                            receiver.getString(StringResources.register_success),
                            receiver.getString(StringResources.please_login_with_username_and_password),
                            receiver.getString(StringResources.login),
                            GmailRegistrationAction(receiver, 3))
                    } else {
                        val error = Throwable(
                            receiver.getString(StringResources.error_message_something_went_wrong_please_try_again)
                        )
                        // Kind 0 on the retry action resubmits the Gmail registration.
                        receiver.showThrowableError(error, GmailRegistrationAction(receiver, 0))
                    }
                } else if (state is ErrorEvent) {
                    receiver.hideBanner()
                    val error = state.throwable
                    // Only a message containing "duplicate " (with the trailing space) counts as
                    // an already registered email; it clears needsFallback and shows a message
                    // instead of an error sheet.
                    if (StringUtils2.contains(error?.message, "duplicate ", false)) {
                        receiver.needsFallback = false
                        receiver.showMessage(receiver.getString(StringResources.email_has_been_registered_desc))
                    } else {
                        // Other errors get a retry that resubmits through GmailRegistrationAction
                        // kind 1.
                        receiver.showThrowableError(error, GmailRegistrationAction(receiver, 1))
                    }
                } else if (state is EmptyState) {
                    receiver.hideBanner()
                    // Kind 2 also resubmits, so retrying after a lost connection repeats the
                    // request.
                    receiver.showNoInternetSheet(GmailRegistrationAction(receiver, 2))
                }
            }
            1 -> {
                val receiver = this.receiver as RegistrationFragment
                if (state is LoadingState) {
                    receiver.showBanner()
                } else if (state is ValueHolder<*>) {
                    receiver.hideBanner()
                    val result = state.value as Boolean
                    if (result) {
                        // Marks an OTP step as pending with actionLogin as the follow-up. It also
                        // stores the typed email under USER_OTP_EMAIL and clears the
                        // OtpFragment.USER_OTP_COUNT_CHANCE preference, all before the success
                        // sheet shows.
                        receiver.otpPending = true
                        receiver.pendingAction = receiver.actionLogin
                        PrefsUtil.putPreference("USER_OTP_EMAIL", receiver.binding.etEmail.text.toString())
                        PrefsUtil.removePreference(OtpFragment.USER_OTP_COUNT_CHANCE)
                        val title = receiver.getString(StringResources.register_success)
                        val body = receiver.getString(StringResources.register_success_desc)
                        val primaryText = receiver.getString(StringResources.next)
                        // Kind 6 reaches RegistrationFragmentAction's else branch, which hides
                        // loading, then calls navigateToOtp with the typed email and the register
                        // string.
                        val action = RegistrationFragmentAction(receiver, 6)
                        receiver.showErrorSheetWithAction(DrawableIds.img_action_success, title, body, primaryText, action)
                    } else {
                        val error = Throwable(
                            receiver.getString(StringResources.error_message_something_went_wrong_please_try_again)
                        )
                        // Kinds 3, 4 and 5 used in this flow all rerun validateForm.
                        receiver.showThrowableError(error, RegistrationFragmentAction(receiver, 3))
                    }
                } else if (state is ErrorEvent) {
                    receiver.hideBanner()
                    val error = state
                    val action = RegistrationFragmentAction(receiver, 4)
                    receiver.showThrowableError(error.throwable, action)
                } else if (state is EmptyState) {
                    receiver.hideBanner()
                    receiver.showNoInternetSheet(RegistrationFragmentAction(receiver, 5))
                }
            }
            else -> {
                val receiver = this.receiver as RegistrationFragment
                if (state is LoadingState) {
                    receiver.showBanner()
                } else if (state is ValueHolder<*>) {
                    receiver.hideBanner()
                    val result = state.value as Boolean
                    // true is treated as an existing account: the sheet uses
                    // email_has_been_registered with the formatted receiver.email in the OTP-sent
                    // text, and pendingAction becomes actionOtp.
                    if (result) {
                        receiver.otpPending = true
                        receiver.pendingAction = receiver.actionOtp
                        val title = receiver.getString(StringResources.email_has_been_registered)
                        val body = receiver.getString(StringResources.otp_has_been_sent_desc, StringUtils.format(receiver.email))
                        val primaryText = receiver.getString(StringResources.next)
                        // Kind 0 hides loading and calls navigateToOtpFromEmail.
                        val action = RegistrationFragmentAction(receiver, 0)
                        receiver.showErrorSheetWithAction(DrawableIds.img_action_success, title, body, primaryText, action)
                    } else {
                        // false skips any sheet and goes straight to requestRegistration.
                        receiver.requestRegistration()
                    }
                } else if (state is ErrorEvent) {
                    receiver.hideBanner()
                    // "" + error turns a null throwable into "null" and otherwise uses its
                    // toString, which for a plain Throwable includes the message. These checks
                    // pass true as the third argument, where the Gmail flow passes false.
                    val error = state.throwable
                    // An unregistered user or an empty request means registration can go ahead
                    if (StringUtils2.contains("" + error, "User is not registered", true)
                        || StringUtils2.contains("" + error, "Request body is empty", true)
                        ) {
                        receiver.requestRegistration()
                    } else {
                        // Any other error offers a retry through kind 1, which reruns
                        // validateForm.
                        receiver.showThrowableError(error, RegistrationFragmentAction(receiver, 1))
                    }
                } else if (state is EmptyState) {
                    receiver.hideBanner()
                    // Kind 2 likewise reruns validateForm.
                    receiver.showNoInternetSheet(RegistrationFragmentAction(receiver, 2))
                }
            }
        }
    }
}
