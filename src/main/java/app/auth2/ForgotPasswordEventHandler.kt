/*
 * Maps each BaseActionHolder state from the forgot-password request to fragment UI. LoadingState
 * shows the banner, and every other state hides it before showing an outcome. A true value sets
 * openMailAppOnResume and shows the success sheet. A false value shows an error message, an
 * ErrorEvent shows its throwable, and EmptyState shows the no-internet sheet. Both retry paths use
 * ForgotPasswordCallback, which resubmits the email.
 */
package app.auth2

import app.resources4.StringResources
import app.state.BaseActionHolder
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import com.valdevel.feature_user.ui.forgotPassword.ForgotPasswordFragment

class ForgotPasswordEventHandler(private val receiver: ForgotPasswordFragment) :
    Function1<BaseActionHolder, Unit> {
    override fun invoke(action: BaseActionHolder) {
        when (action) {
            is LoadingState -> {
                receiver.showBanner()
            }

            is ValueHolder<*> -> {
                receiver.hideBanner()
                // The payload is cast to Boolean, so a ValueHolder carrying any other type throws
                // ClassCastException here.
                if (action.value as Boolean) {
                    receiver.openMailAppOnResume = true
                    receiver.showSuccessSheet(
                        receiver.getString(
                            StringResources.forgot_password_success
                        ),
                        receiver.getString(
                            StringResources.forgot_password_success_desc
                        )
                    )
                } else {
                    // No message text is given; the callback uses action code 0 and calls
                    // submitEmail when run.
                    receiver.showErrorMessage(
                        null,
                        ForgotPasswordCallback(receiver, 0)
                    )
                }
            }

            is ErrorEvent -> {
                receiver.hideBanner()
                receiver.showThrowableMessage(action.throwable)
            }

            is EmptyState -> {
                receiver.hideBanner()
                receiver.showNoInternetSheet(ForgotPasswordCallback(receiver, 1))
            }
        }
    }
}
