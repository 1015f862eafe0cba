package com.valdevel.feature_user.ui.registration

import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.Observer
import app.config2.PrefsUtil
import app.resources3.ArrayIds as ArrayResources
import app.resources4.DrawableIds
import app.resources4.LayoutIds
import app.resources4.StringResources
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.databinding.FragmentRegistrationBinding
import com.valdevel.feature_user.ui.login.LoginViewModel
import com.valdevel.feature_user.ui.otp.OtpFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import feature.user.otp.OtpRetryPolicy
import registration.RegistrationStateHandler
import app.state.BaseActionHolder as ViewState

/**
 * Registration screen for non-Gmail addresses; after the server accepts the form it moves on to
 * OTP verification.
 */
class RegistrationFragment : BaseAppFragment() {

    private var passData: String? = null

    val binding: FragmentRegistrationBinding by ViewBindingDelegate(FragmentRegistrationBinding::bind)

    private val loginViewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<LoginViewModel>() }
    private val registrationViewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<RegistrationViewModel>() }

    var email: String? = null
    /**
     * Read by onActivityReady together with pendingAction, to finish a step the fragment could not
     * complete earlier.
     */
    var otpPending = false

    /**
     * Sent with the email notification request and stored for the OTP screen; the same value is
     * used in both places.
     */
    private val senderType = 2

    private val actionRegister = 1
    val actionOtp = 2
    val actionLogin = 3
    var pendingAction = 0

    override fun initArguments() {
        if (requireArguments().containsKey(getString(StringResources.pass_data))) {
            passData = requireArguments().getString(getString(StringResources.pass_data))
        }
    }

    override fun onFirstStart() {
        val submitButton = binding.btnRegister
        submitButton.setOnClickListener { validateForm() }
        val iconView = getIconView()
        if (iconView != null) {
            iconView.setOnClickListener { navigateUp() }
        }
    }

    override fun onActivityReady() {
        if (otpPending) {
            // actionRegister has no case of its own, so when otpPending is true it falls through
            // to navigateUp.
            when (pendingAction) {
                actionOtp -> {
                    navigateToOtpFromEmail()
                }

                actionLogin -> {
                    navigateToOtp(
                        binding.etEmail.text.toString(),
                        getString(StringResources.register)
                    )
                }

                else -> navigateUp()
            }
        }
    }

    override fun onNotSafe() {
        binding.etName.setText(passData)

        addBottomSheetCallback()
    }

    /**
     * Checks every field so that all errors show at once, then starts registration only if all of
     * them pass.
     */
    fun validateForm() {
        val mandatory = getString(StringResources.mandatory)
        binding.etName.error = null
        var isPasswordFilled = true
        var isValid: Boolean
        if (TextUtils.isEmpty(binding.etName.text)) {
            binding.etName.error = mandatory
            isValid = false
        } else {
            isValid = true
        }

        binding.etEmail.error = null
        if (TextUtils.isEmpty(binding.etEmail.text)) {
            binding.etEmail.error = mandatory
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text).matches()) {
            binding.etEmail.error = getString(StringResources.wrong_format_email)
            isValid = false
        } else {
            val address = binding.etEmail.text.toString()
            email = address
            // Gmail addresses are refused here, as are addresses from the disposable list
            if (address.contains("gmail", true) || address.contains("googlemail", true)) {
                binding.etEmail.error = getString(StringResources.please_use_regist_with_gmail)
                email = null
                isValid = false
            } else {
                val disposableDomains = resources.getStringArray(ArrayResources.disposable_email)
                for (domain in disposableDomains) {
                    // Also a substring test, so a domain listed in disposable_email matches
                    // anywhere in the address, not only after the "@".
                    if (address.contains(domain, true)) {
                        binding.etEmail.error = getString(StringResources.please_use_real_email)
                        email = null
                        isValid = false
                        break
                    }
                }
            }
        }

        binding.etPhone.error = null
        if (TextUtils.isEmpty(binding.etPhone.text)) {
            binding.etPhone.error = mandatory
            isValid = false
        } else if (binding.etPhone.text.length < 5
            || !PhoneNumberUtils.isGlobalPhoneNumber(binding.etPhone.text.toString())
        ) {
            binding.etPhone.error = getString(StringResources.phone_number_min_five_digit)
            isValid = false
        }

        binding.etPassword.error = null
        binding.etPasswordConfirmation.error = null
        // Password errors do not clear isValid; they only stop the request, because the request is
        // sent only from the final branch below.
        if (TextUtils.isEmpty(binding.etPassword.text)) {
            binding.etPassword.error = mandatory
            isPasswordFilled = false
        }
        if (TextUtils.isEmpty(binding.etPasswordConfirmation.text)) {
            binding.etPasswordConfirmation.error = mandatory
        } else if (isPasswordFilled) {
            // Leading and trailing whitespace is removed from the field itself, so the checks
            // below and the request both use the trimmed text.
            binding.etPassword.setText(binding.etPassword.text!!.trim())
            if (binding.etPassword.text!!.length < 8) {
                binding.etPassword.error = getString(StringResources.password_validation)
            } else if (!Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#$%^&*()_+\\-=\\[\\]{};:|,.<>?])(?!.*\\s).+$")
                    .matches(binding.etPassword.text!!.toString())
            ) {
                binding.etPassword.error = getString(StringResources.password_validation)
            } else if (binding.etPassword.text.toString() != binding.etPasswordConfirmation.text.toString()) {
                binding.etPasswordConfirmation.error =
                    getString(StringResources.password_confirmation_validation)
            } else if (isValid) {
                otpPending = false
                pendingAction = actionRegister
                // A null response from the email notification request means it went through, and
                // only then is the account registered.
                loginViewModel.requestEmailNotificationResult.observe(this) { RegistrationStateHandler(this, 2)(it as ViewState) }
                loginViewModel.requestEmailNotification(email, senderType)
                // Returning here skips the summary message below, which is shown only when the
                // form fails.
                return
            }
        }

        // Concatenation turns a null error into the text "null", so a comparison never meets a
        // null value.
        val emailError = "" + binding.etEmail.error
        // The Gmail and disposable address errors show a dialog; every other failure shows a short
        // message instead.
        if (emailError == getString(StringResources.please_use_regist_with_gmail)) {
            showErrorSheet(
                DrawableIds.img_action_restricted,
                getString(StringResources.sorry),
                emailError,
                getString(StringResources.close)
            ) { }
        } else if (emailError == getString(StringResources.please_use_real_email)) {
            showErrorSheet(
                DrawableIds.img_action_restricted,
                getString(StringResources.sorry),
                emailError,
                getString(StringResources.close)
            ) { }
        } else {
            showMessage(getString(StringResources.please_fill_mandatory))
        }
    }

    fun requestRegistration() {
        // A null result means registration succeeded and leads to OTP entry for the typed email.
        registrationViewModel.registerResult.observe(this) { RegistrationStateHandler(this, 1)(it as ViewState) }

        registrationViewModel.registerImpl(
            binding.etPhone.text.toString(),
            binding.etEmail.text.toString(),
            binding.etName.text.toString(),
            binding.etPassword.text.toString()
        )
    }

    override fun onStart() {
        super.onStart()
        setStatusBar(null, null, BaseActivity.MODE_LIGHT)
    }

    /**
     * Stores the OTP context in preferences before opening the OTP screen; it runs only while the
     * view exists, and any exception is swallowed.
     */
    fun navigateToOtpFromEmail() {
        try {
            view?.let {
                PrefsUtil.putPreference("USER_OTP_EMAIL", email)
                PrefsUtil.putPreference("OTP_SENDER_TYPE", (senderType).toString())
                PrefsUtil.putPreference(
                    "OTP_ACTION_TYPE",
                    getString(StringResources.login)
                )

                OtpRetryPolicy.updateOtpCountdown()

                // The email is appended unencoded to the OTP route string.
                navigateToUri(Uri.parse(getString(StringResources.feature_user_otp) + email), true)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same as navigateToOtpFromEmail, except the caller supplies the email and the OTP action
     * type.
     */
    fun navigateToOtp(
        email: String,
        otpImpl: String
    ) {
        try {
            view?.let {
                PrefsUtil.putPreference("USER_OTP_EMAIL", email)
                PrefsUtil.putPreference("OTP_SENDER_TYPE", (senderType).toString())
                PrefsUtil.putPreference("OTP_ACTION_TYPE", otpImpl)

                OtpRetryPolicy.updateOtpCountdown()

                navigateToUri(Uri.parse(getString(StringResources.feature_user_otp) + email), true)
            }
        } catch (e: Exception) {

        }
    }

    override fun setupViews() {

    }

    override fun getLayoutId() = LayoutIds.fragment_registration
}
