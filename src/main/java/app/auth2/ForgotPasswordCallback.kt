/*
 * Zero-argument callback that calls submitEmail on the given ForgotPasswordFragment again; the
 * action code only picks a branch.
 */
package app.auth2

import com.valdevel.feature_user.ui.forgotPassword.ForgotPasswordFragment

class ForgotPasswordCallback(private val fragment: ForgotPasswordFragment, private val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Every callback kind retries the submission
        when (action) {
            // ForgotPasswordEventHandler passes 0 for a false result and 1 for the EmptyState
            // case.
            0 -> {
                this.fragment.submitEmail()
            }

            else -> {
                this.fragment.submitEmail()
            }
        }
    }
}
