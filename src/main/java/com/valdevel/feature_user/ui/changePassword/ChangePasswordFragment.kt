/*
 * Lets the user set a new password. onFirstStart wires the submit button and the toolbar icon to
 * listener objects that hold this fragment. validateAndSubmit checks both fields and then calls
 * runLoginRequest inside loginViewModel.launchSafe, passing resetResult states to
 * ChangePasswordStateHandler. submitPending is cleared before each request, and whenever it is
 * true, onActivityReady closes the screen through navigateUp.
 */
package com.valdevel.feature_user.ui.changePassword

import android.text.TextUtils
import changepassword.IconClickListener
import changepassword.SubmitClickListener
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.BaseActionHolder as ViewState
import com.valdevel.feature_user.ui.login.LoginViewModel
import app.state.ViewBindingDelegate
import databinding.FragmentChangePasswordBinding
import app.login.flow.runLoginRequest
import app.state.ValueHolder
import app.ui.binding.ChangePasswordStateHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.resources4.LayoutIds
import app.resources4.StringResources

open class ChangePasswordFragment : BaseAppFragment() {

  private val bindingDelegate: ViewBindingDelegate<FragmentChangePasswordBinding> = ViewBindingDelegate(
    FragmentChangePasswordBinding::bind
  )
  private val binding: FragmentChangePasswordBinding by bindingDelegate

  private val loginViewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<LoginViewModel>()
  }
  /**
   * Internal visibility lets other classes in the module read or set this flag, and
   * handleChangePasswordState sets it on a ValueHolder state.
   */
  internal var submitPending: Boolean = false

  override fun initArguments() {}

  override fun getLayoutId(): Int = LayoutIds.fragment_change_password

  override fun setupViews() {

  }

  override fun onStart() {
    super.onStart()
    showToolbar(getString(StringResources.reset_password), null, 0)
  }

  override fun onFirstStart() {
    binding.submitButton.setOnClickListener(SubmitClickListener(binding.submitButton, this))
    getIconView()?.let { it.setOnClickListener(IconClickListener(it, this)) }
  }

  override fun onActivityReady() {
    if (submitPending) {
      navigateUp()
    }
  }

  private fun handleChangePasswordState(state: Any?) {
    // Closes the screen once the activity is ready again
    if (state is ValueHolder<*>) {
      submitPending = true
    }
  }

  companion object {

    // Validates both password fields and submits the new password
    @JvmStatic
    fun validateAndSubmit(fragment: ChangePasswordFragment) {
      val message = fragment.getString(StringResources.mandatory)
      var valid = true
      // Both errors are reset first, so only the problems found in this run are shown.
      fragment.binding.newPasswordField.error = null
      fragment.binding.confirmPasswordField.error = null
      if (TextUtils.isEmpty(fragment.binding.newPasswordField.text)) {
        fragment.binding.newPasswordField.error = message
        valid = false
      }
      // An empty confirmation ends the check here, so the length, pattern and match rules run only
      // when both fields are filled.
      if (TextUtils.isEmpty(fragment.binding.confirmPasswordField.text)) {
        fragment.binding.confirmPasswordField.error = message
      } else if (valid) {
        // Only the new password is trimmed, so "  Abcdef1! " becomes "Abcdef1!", while a
        // confirmation of "Abcdef1! " still fails the match.
        fragment.binding.newPasswordField.setText(fragment.binding.newPasswordField.text.trim())
        // Length is counted after trimming. The pattern then needs a lowercase letter, an
        // uppercase letter, a digit, one of the listed symbols and no whitespace, so "Abcdef1!"
        // passes and "abcdef1!" fails.
        if (fragment.binding.newPasswordField.text.length < 8) {
          fragment.binding.newPasswordField.error =
            fragment.getString(StringResources.password_validation)
        } else if (!Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};:|,.<>?])(?!.*\\s).+\$")
            .matches(fragment.binding.newPasswordField.text.toString())) {
          fragment.binding.newPasswordField.error =
            fragment.getString(StringResources.password_validation)
        } else if (fragment.binding.newPasswordField.text.toString() != fragment.binding.confirmPasswordField.text.toString()) {
          fragment.binding.confirmPasswordField.error =
            fragment.getString(StringResources.password_confirmation_validation)
        } else {
          // The flag is cleared before the request so that a value left from an earlier submit
          // cannot close the screen early.
          fragment.submitPending = false
          val password = fragment.binding.newPasswordField.text.toString()
          fragment.loginViewModel.resetResult.observe(fragment) { ChangePasswordStateHandler(fragment)(it as ViewState) }
          val viewModel = fragment.loginViewModel
          viewModel.launchSafe { runLoginRequest(viewModel, password) }
        }
      }
    }

  }
}
