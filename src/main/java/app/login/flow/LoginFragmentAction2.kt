/*
 * Wraps a LoginWithPasswordFragment as a no-argument function. Invoking it calls attemptLogin for
 * any index, because both when branches do the same thing.
 */
package app.login.flow

import com.valdevel.feature_user.ui.login.LoginWithPasswordFragment

internal class LoginFragmentAction2(
    private val index: Int,
    private val fragment: LoginWithPasswordFragment
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.attemptLogin()
            else -> fragment.attemptLogin()
        }
    }
}
