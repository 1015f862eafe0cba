/*
 * Collects an email address and submits it. onNotSafe prefills the field from an encrypted stored
 * user or from the fragment argument, and onActivityResult can later fill it from the account
 * picker. submitEmail validates the address and runs runLoginFetch inside viewModel.launchSafe,
 * passing sendOtpResult states to ForgotPasswordEventHandler. When openMailAppOnResume is true,
 * onActivityReady calls navigateUp, which opens the installer_app URI instead of going back.
 */
package com.valdevel.feature_user.ui.forgotPassword

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import app.login.flow.InputTextWatcher
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.feature_user.ui.login.LoginViewModel
import app.resources4.StringResources as BaseStringResources
import app.state.ViewBindingDelegate
import databinding.FragmentForgotPasswordBinding
import app.auth2.ToggleClickListener as IconClickListener
import app.auth2.ChooseAccountListener as OptionClickListener
import app.auth2.SubmitClickListener
import app.auth2.ForgotPasswordEventHandler
import app.login.flow.runLoginFetch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.resources4.LayoutIds
import app.resources4.StringResources
import app.config2.AesCipher
import app.config2.PrefsUtil
import app.ui.ViewEnabler

open class ForgotPasswordFragment : BaseAppFragment() {

  private val bindingDelegate: ViewBindingDelegate<FragmentForgotPasswordBinding> = ViewBindingDelegate(
    FragmentForgotPasswordBinding::bind
  )
  private val binding: FragmentForgotPasswordBinding by bindingDelegate
  @JvmField val accountPickerRequestCode = 90913
  /**
   * Set from the pass_data argument in initArguments, then overwritten with the field text on each
   * valid submit.
   */
  private var email: String? = null
  @JvmField var openMailAppOnResume: Boolean = false
  private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<LoginViewModel>()
  }

  override fun initArguments() {
    if (requireArguments().containsKey(getString(StringResources.pass_data))) {
      email = requireArguments().getString(getString(StringResources.pass_data))
    }
  }

  override fun getLayoutId(): Int = LayoutIds.fragment_forgot_password

  override fun onNotSafe() {
    // Prefills the email from the stored user, if any
    val json: String? = try {
      val stored = PrefsUtil.getPreference("0xQ8rhWAn")
      if (!stored.isNullOrEmpty()) AesCipher().decrypt(stored, false) else null
    } catch (e: Exception) {
      null
    }
    // A failed read or decrypt leaves json null, and a failed gson parse leaves user null, so both
    // cases fall back to the argument email.
    var user: UserDomainDao? = null
    try {
      if (!json.isNullOrEmpty()) {
        user = ValdevelApp.gson.fromJson(json, UserDomainDao::class.java)
      }
    } catch (e: Exception) {
    }
    // A stored user hides the picker button and disables the field when its email is non-empty;
    // the argument email is ignored even if the stored email is empty.
    if (user != null) {
      binding.optionButton.visibility = View.GONE
      if (!TextUtils.isEmpty(user.email)) {
        binding.emailField.setText(user.email)
        ViewEnabler.disable(binding.emailField)
      }
    } else if (!TextUtils.isEmpty(email)) {
      binding.emailField.setText(email)
    }
    binding.emailField.addTextChangedListener(InputTextWatcher(this, 8))
  }

  override fun onFirstStart() {
    binding.optionButton.setOnClickListener(OptionClickListener(binding.optionButton, this))
    binding.submitButton.setOnClickListener(SubmitClickListener(binding.submitButton, this))
    // getIconView must return a view here, because a null result throws NullPointerException.
    val iconView = getIconView()!!
    iconView.setOnClickListener(IconClickListener(iconView, this))
  }

  override fun setupViews() {

  }

  override fun onStart() {
    super.onStart()
    showToolbar(null, null, BaseActivity.MODE_LIGHT)
  }

  override fun onActivityReady() {
    if (openMailAppOnResume) {
      navigateUp()
    }
  }

  override fun navigateUp() {
    // With the flag set and the view already gone, nothing happens and super.navigateUp is not
    // called.
    if (openMailAppOnResume) {
      view?.let { navigateToUri(Uri.parse(getString(BaseStringResources.installer_app)), true) }
    } else {
      super.navigateUp()
    }
  }

  fun submitEmail() {
    binding.emailField.error = null
    // Empty text gives the mandatory error and a failed platform email pattern gives the format
    // error; only an address that passes both checks is submitted.
    if (TextUtils.isEmpty(binding.emailField.text)) {
      binding.emailField.error = getString(StringResources.mandatory)
    } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailField.text.toString()).matches()) {
      binding.emailField.error = getString(StringResources.wrong_format_email)
    } else {
      email = binding.emailField.text.toString()
      viewModel.sendOtpResult.observe(this) { ForgotPasswordEventHandler(this)(it as ViewState) }
      // email was assigned just above, so the non-null assertion holds.
      viewModel.launchSafe { runLoginFetch(viewModel, email!!) }
    }
  }

  private fun handleForgotPassword(state: Any?) {
    // Opens the mail app once the activity is ready again
    if (state is app.state.ValueHolder<*>) {
      openMailAppOnResume = true
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Fills the email from the chosen account
    if (requestCode == accountPickerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
      val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
      // A null or empty name fails before the pattern runs, and like a name that is not an address
      // it shows email_not_found.
      if (!TextUtils.isEmpty(accountName) && Patterns.EMAIL_ADDRESS.matcher(accountName ?: "")
          .matches()
      ) {
        binding.emailField.setText(accountName)
      } else {
        showMessage(getString(StringResources.email_not_found))
      }
    }
  }

  override fun onDestroyView() {
    // Resolves the lazily created view model before the view is torn down
    viewModel
    super.onDestroyView()
  }
}
