/*
 * Registers a user with a Google account chosen from the system account picker instead of a typed
 * email. Once the screen is set up, the picker opens. Its result fills a locked email field, and
 * the register button sends phone, email, name and password to RegistrationViewModel, whose result
 * RegistrationStateHandler handles. If no usable account comes back, needsFallback is set and the
 * screen leaves at once, and again when the activity reports ready. While email is still empty and
 * no picker or exit is pending, onResume reopens the picker.
 */
package com.valdevel.feature_user.ui.registration

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.Observer
import app.resources4.LayoutIds
import app.resources4.StringResources
import app.state.ViewBindingDelegate
import app.ui.ViewEnabler
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.databinding.FragmentRegistrationBinding
import com.valdevel.feature_user.ui.login.LoginViewModel
import com.google.android.gms.common.AccountPicker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import registration.RegistrationStateHandler
import app.state.BaseActionHolder as ViewState

class GmailRegistrationFragment : BaseAppFragment() {

    /**
     * Value of the pass_data argument, copied into the name field in onNotSafe; it stays null when
     * the argument is absent.
     */
    private var passData: String? = null

    val binding: FragmentRegistrationBinding by ViewBindingDelegate(FragmentRegistrationBinding::bind)

    private val userViewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<LoginViewModel>() }
    private val registrationViewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<RegistrationViewModel>() }

    private var email: String? = null
    /**
     * Set before the picker starts and cleared when its result arrives, so an onResume in between
     * does not start a second picker.
     */
    private var accountPickerOpen = false
    /**
     * Set when the picker gives no usable account. Because Android delivers onActivityResult
     * before onResume, it is already set when onResume runs and stops a new picker; it also makes
     * onActivityReady close the screen.
     */
    var needsFallback = false

    override fun initArguments() {
        if (requireArguments().containsKey(getString(StringResources.pass_data))) {
            passData = requireArguments().getString(getString(StringResources.pass_data))
        }
    }

    override fun onFirstStart() {
        val submitButton = binding.btnRegister
        submitButton.setOnClickListener { submitGmailRegistration() }
        val iconView = getIconView()
        if (iconView != null) {
            iconView.setOnClickListener { navigateUp() }
        }
    }

    override fun onActivityReady() {
        if (needsFallback) {
            navigateUp()
        }
    }

    override fun onNotSafe() {
        binding.etName.setText(passData)
        // The email can only come from the picker, so the field is not editable.
        ViewEnabler.disable(binding.etEmail)

        addBottomSheetCallback()

        pickGoogleAccount()
    }

    fun pickGoogleAccount() {
        accountPickerOpen = true
        // Limits the chooser to Google accounts; the choice comes back through onActivityResult
        // under accountPickerRequestCode.
        startActivityForResult(
            AccountPicker.newChooseAccountIntent(
                AccountPicker.AccountChooserOptions.Builder()
                    .setAllowableAccountsTypes(listOf("com.google"))
                    .setTitleOverrideText("Verifikasi Email")
                    .build()
            ),
            accountPickerRequestCode
        )
    }

    override fun onResume() {
        super.onResume()
        // Resuming without an email, for example after the picker was dismissed by the system,
        // asks for an account again unless one is already being picked or the screen is closing.
        if (TextUtils.isEmpty(email) && !accountPickerOpen && !needsFallback) {
            pickGoogleAccount()
        }
    }

    fun submitGmailRegistration() {
        // Nothing is sent until the picker has supplied an email; phone, name and password go out
        // as typed, with no checks here.
        if (!TextUtils.isEmpty(email)) {
            // Success asks the user to sign in with the new account; errors offer a retry
            // (RegistrationStateHandler kind 0).
            registrationViewModel.gmailRegisterResult.observe(this) { RegistrationStateHandler(this, 0)(it as ViewState) }

            registrationViewModel.gmailRegisterImpl(
                binding.etPhone.text.toString(),
                email,
                binding.etName.text.toString(),
                binding.etPassword.text.toString()
            )
        }
    }

    val accountPickerRequestCode = 90913
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes are passed to super only and otherwise ignored here.
        if (requestCode == accountPickerRequestCode) {
            accountPickerOpen = false
            // A cancel or missing data, an empty account name, and a name that is not an email
            // address all end the same way: needsFallback is set and the screen closes, with a
            // message only for the last case.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)

                if (!TextUtils.isEmpty(accountName)) {
                    if (Patterns.EMAIL_ADDRESS.matcher(accountName).matches()) {
                        email = accountName
                        binding.etEmail.setText(email)
                    } else {
                        needsFallback = true
                        showMessage(getString(StringResources.email_not_found))
                        navigateUp()
                    }
                } else {
                    needsFallback = true
                    navigateUp()
                }
            } else {
                needsFallback = true
                navigateUp()
            }
        }
    }

    override fun setupViews() {
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(null, null, BaseActivity.MODE_LIGHT)
    }

    override fun getLayoutId() = LayoutIds.fragment_registration
}
