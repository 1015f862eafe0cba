/*
 * Packages a fragment follow-up step, picked by caseIndex, as a no-argument callback that sheets
 * can run to retry or continue login.
 */
package app.login.flow

import com.valdevel.feature_user.ui.login.BaseLoginFragment

class LoginFragmentAction(
    val fragment: BaseLoginFragment,
    val caseIndex: Int,
) : Function0<Unit> {

    override operator fun invoke(): Unit = performAction()

    private fun performAction(): Unit {
        // Cases 1 and 2 both resend the OTP, 3 and any other value retry login, and 0 clears
        // loading before opening the OTP screen.
        when (caseIndex) {
            0 -> {
                fragment.hideLoading()
                fragment.navigateToOtp()
                return
            }

            1 -> {
                fragment.sendOtp()
                return
            }

            2 -> {
                fragment.sendOtp()
                return
            }

            3 -> {
                fragment.attemptLogin()
                return
            }

            else -> {
                fragment.attemptLogin()
                return
            }
        }
    }
}
