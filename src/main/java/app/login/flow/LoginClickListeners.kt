package app.login.flow

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import app.resources4.StringResources
import com.google.android.gms.common.AccountPicker
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.login.BaseLoginFragment
import com.valdevel.feature_user.ui.login.LoginWithPasswordFragment
import kotlinx.coroutines.runBlocking
import tracking.ClickTracker

/** Login form icon: opens the Google account picker; the result fills the email field. */
class IconClickListener(val view: View, val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        val intent = AccountPicker.newChooseAccountIntent(
            AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(listOf("com.google")).build()
        )
        fragment.startActivityForResult(intent, fragment.accountPickerRequestCode)
    }
}

/** Register row: opens the email registration screen. */
class ContainerClickListener(val view: View, val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_register)), false)
    }
}

/** Google row: opens the registration with a device account. */
class SocialClickListener(val view: View, val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_gmail_register)), false)
    }
}

/** Login button: validates the form and logs in. */
class ButtonClickListener(val view: View, val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.attemptLogin()
    }
}

/** "Forgot password" text: opens the forgot-password screen. */
class ActionClickListener(val view: View, val fragment: BaseLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_forgot_password)), false)
    }
}

/** The linked part of the terms sentence on the login screens (caseIndex 0 login, 1 password login): opens the terms. */
class TermsClickableSpan(val fragment: BaseFragment, val caseIndex: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_tax_utils_term_and_condition)), false)
    }
}

/** Runs one OTP send ([runLoginAttempt]) off the caller's thread; [kind] is the caller's case number. */
class LoginStartRunnable(val viewModel: com.valdevel.feature_user.ui.login.LoginViewModel, val email: String, val attempt: Int, val kind: Int) : Runnable {
    override fun run() = runBlocking { runLoginAttempt(viewModel, email, attempt) }
}

/** Password login: the login button. */
class FirstClickListener(val view: View, val fragment: LoginWithPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.attemptLogin()
    }
}

/** Password login: the account icon, opening the Google account picker. */
class SecondClickListener(val view: View, val fragment: LoginWithPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        val intent = AccountPicker.newChooseAccountIntent(
            AccountPicker.AccountChooserOptions.Builder().setAllowableAccountsTypes(listOf("com.google")).build()
        )
        fragment.startActivityForResult(intent, fragment.accountPickerRequestCode)
    }
}

/** Password login: "forgot password". */
class ThirdClickListener(val view: View, val fragment: LoginWithPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_forgot_password)), false)
    }
}

/** Password login: register with email. */
class FourthClickListener(val view: View, val fragment: LoginWithPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_register)), false)
    }
}

/** Password login: register with a device account. */
class FifthClickListener(val view: View, val fragment: LoginWithPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateToUri(Uri.parse(fragment.getString(StringResources.feature_user_gmail_register)), false)
    }
}
