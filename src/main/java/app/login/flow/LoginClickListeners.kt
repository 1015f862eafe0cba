/*
 * Builds every click handler of the login and password-login screens on one pattern. Each listener
 * class passes TrackedLoginClick a lambda that does one of three things: calls a fragment method
 * such as attemptLogin, opens the account chooser limited to accounts of type com.google, or opens
 * a deep link read from a string resource. The chooser's answer returns to the fragment's
 * onActivityResult under its accountPickerRequestCode, and each link goes to navigateToUri with
 * false as its second argument. The two screens map the same actions to different classes, so
 * changing one link target means changing both classes.
 */
package app.login.flow

import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import app.resources4.StringResources
import com.google.android.gms.common.AccountPicker
import com.valdevel.component_base_feature.BaseFragment
import androidx.fragment.app.Fragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.login.BaseLoginFragment
import com.valdevel.feature_user.ui.login.LoginWithPasswordFragment
import kotlinx.coroutines.runBlocking
import tracking.ClickTracker

/** A tracked tap on a login screen: the click is recorded, then [action] runs. */
open class TrackedLoginClick(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tracking runs before the action, so the click is recorded even when the action throws or
        // leaves the screen.
        ClickTracker.track(v, ValdevelApp, v)
        action()
    }
}

/** Opens the Google account picker; its result comes back under [requestCode]. */
private fun Fragment.pickGoogleAccount(requestCode: Int) = startActivityForResult(
    AccountPicker.newChooseAccountIntent(
        AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(listOf("com.google")).build()
    ), requestCode
)

/** Opens the screen whose deep link is the string [uriRes]. */
private fun BaseFragment.openLink(uriRes: Int) = navigateToUri(Uri.parse(getString(uriRes)), false)

/** Login form icon: opens the Google account picker; the result fills the email field. */
class IconClickListener(val view: View, val fragment: BaseLoginFragment) :
    TrackedLoginClick({ fragment.pickGoogleAccount(fragment.accountPickerRequestCode) })

/** Register row: opens the email registration screen. */
class ContainerClickListener(val view: View, val fragment: BaseLoginFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_register) })

/** Google row: opens the registration with a device account. */
class SocialClickListener(val view: View, val fragment: BaseLoginFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_gmail_register) })

/** Login button: validates the form and logs in. */
class ButtonClickListener(val view: View, val fragment: BaseLoginFragment) : TrackedLoginClick({ fragment.attemptLogin() })

/** "Forgot password" text: opens the forgot-password screen. */
class ActionClickListener(val view: View, val fragment: BaseLoginFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_forgot_password) })

/** The linked part of the terms sentence on the login screens (caseIndex 0 login, 1 password login): opens the terms. */
class TermsClickableSpan(val fragment: BaseFragment, val caseIndex: Int) : ClickableSpan() {
    // The span opens the same terms link for caseIndex 0 and 1 alike; the string resource alone
    // decides the target.
    override fun onClick(widget: View) {
        fragment.openLink(StringResources.feature_tax_utils_term_and_condition)
    }
}

/** Runs one OTP send ([runLoginAttempt]) off the caller's thread; [kind] is the caller's case number. */
class LoginStartRunnable(val viewModel: com.valdevel.feature_user.ui.login.LoginViewModel, val email: String, val attempt: Int, val kind: Int) : Runnable {
    /**
     * runBlocking keeps whichever thread calls run busy until runLoginAttempt returns, so the
     * Runnable belongs on a background executor. On the main thread it would hold the UI for the
     * whole send. email and attempt go to runLoginAttempt unchanged, and kind plays no part in the
     * call.
     */
    override fun run() = runBlocking { runLoginAttempt(viewModel, email, attempt) }
}

/** Password login: the login button. */
class FirstClickListener(val view: View, val fragment: LoginWithPasswordFragment) : TrackedLoginClick({ fragment.attemptLogin() })

/** Password login: the account icon, opening the Google account picker. */
class SecondClickListener(val view: View, val fragment: LoginWithPasswordFragment) :
    TrackedLoginClick({ fragment.pickGoogleAccount(fragment.accountPickerRequestCode) })

/** Password login: "forgot password". */
class ThirdClickListener(val view: View, val fragment: LoginWithPasswordFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_forgot_password) })

/** Password login: register with email. */
class FourthClickListener(val view: View, val fragment: LoginWithPasswordFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_register) })

/** Password login: register with a device account. */
class FifthClickListener(val view: View, val fragment: LoginWithPasswordFragment) :
    TrackedLoginClick({ fragment.openLink(StringResources.feature_user_gmail_register) })
