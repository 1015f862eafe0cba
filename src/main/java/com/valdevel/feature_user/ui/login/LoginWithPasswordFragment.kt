/*
 * Stand-alone password login screen, not built on BaseLoginFragment. It takes a prefilled email
 * from its arguments, shows it in the email field, styles the terms text, and wires five buttons
 * to listener classes that hold this fragment. attemptLogin validates the fields and starts the
 * login job on its own lazily created LoginViewModel, and LoginStateObserver receives loginResult.
 * A result from the account picker can also replace the email.
 */
package com.valdevel.feature_user.ui.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.login.flow.InputTextWatcher
import androidx.core.content.ContextCompat
import app.login.flow.FifthClickListener
import app.login.flow.FirstClickListener
import app.login.flow.FourthClickListener
import app.login.flow.LoginStateObserver
import app.login.flow.loginJob
import app.login.flow.LoginViewModelProvider
import app.login.flow.SecondClickListener
import app.login.flow.TermsClickableSpan
import app.login.flow.ThirdClickListener
import app.resources4.ColorRes
import app.resources4.LayoutIds
import app.resources4.StringResources
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.databinding.FragmentLoginWithPasswordBinding
import kotlin.LazyThreadSafetyMode

open class LoginWithPasswordFragment : BaseAppFragment() {

    /**
     * Starts from the pass_data argument, if present; attemptLogin overwrites it with the field's
     * text before starting a login.
     */
    var email: String? = null
    val accountPickerRequestCode = 90913
    /**
     * Created once, under a lock, on first access, from the initializer that
     * LoginViewModelProvider returns.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginViewModelProvider(this, null, null))

    private val binding: FragmentLoginWithPasswordBinding by ViewBindingDelegate(FragmentLoginWithPasswordBinding::bind)

    override fun initArguments() {
        // requireArguments throws IllegalStateException if the fragment got no arguments bundle;
        // with a bundle that lacks the pass_data key, email stays null.
        if (requireArguments().containsKey(getString(StringResources.pass_data))) {
            email = requireArguments().getString(getString(StringResources.pass_data))
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_login_with_password
    }

    override fun setupViews() {
        //No Action
    }

    /**
     * Email and password errors are set in the same pass, so both can show at once. The password
     * needs at least 8 characters: "abc1234" has 7 and gets the min-character error, while
     * "abc12345" passes. The request starts only when the email also matched EMAIL_ADDRESS.
     */
    fun attemptLogin() {
        // Reset errors.
        binding.email.error = null
        var isValid = false


        // Check for a valid email address.
        if (TextUtils.isEmpty(binding.email.text)) {
            binding.email.error = getString(StringResources.mandatory)
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString())
                .matches()
        ) {
            binding.email.error = getString(StringResources.wrong_format_email)
        } else {
            isValid = true
        }
        // Reset errors.
        binding.password.error = null


        // Check for a non - empty Password field.
        if (TextUtils.isEmpty(binding.password.text)) {
            binding.password.error = getString(StringResources.mandatory)
        } else if (binding.password.text.length < 8) {
            binding.password.error = getString(StringResources.password_validation_min_character
            )
        } else if (isValid) {

            email = binding.email.text.toString()

            // LoginStateObserver gets 2 here as its second argument, where BaseLoginFragment
            // passes 0.
            viewModel.loginResult.observe(this, LoginStateObserver(this, 2))
            viewModel.launchSafe { viewModel.loginJob(email!!, binding.password.text.toString()) }
        }
    }

    override fun onNotSafe() {
        // A null or empty email leaves the field as the layout set it.
        if (!TextUtils.isEmpty(email)) {
            binding.email.setText(email)
        }

        binding.email.addTextChangedListener(InputTextWatcher(this, 10))

        val ss = SpannableStringBuilder(getString(StringResources.term_service))

        // Both spans cover characters 36 to 74 of term_service, so the string must be at least 75
        // characters long or setSpan throws IndexOutOfBoundsException. TermsClickableSpan gets 1
        // here, where BaseLoginFragment passes 0.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorRes.primary_1)),
            36,
            75,
            0
        )
        ss.setSpan(TermsClickableSpan(this, 1), 36, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsText.text = ss
        // LinkMovementMethod is what lets taps reach the clickable span.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only an OK, non-null result for accountPickerRequestCode is read. The account name
        // replaces the email text only if it matches EMAIL_ADDRESS; otherwise the email_not_found
        // message appears.
        if (requestCode == accountPickerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email!!)
                    .matches()
            ) {
                binding.email.setText(email)
            } else {
                showMessage(getString(StringResources.email_not_found))
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onStart() {
        super.onStart()

        showToolbar(null, null, BaseActivity.MODE_LIGHT)
    }

    override fun onFirstStart() {


        // Each listener receives its button and this fragment; what a tap does is decided inside
        // the listener classes.
        binding.firstButton.setOnClickListener(FirstClickListener(binding.firstButton, this))

        binding.secondButton.setOnClickListener(SecondClickListener(binding.secondButton, this))

        binding.thirdButton.setOnClickListener(ThirdClickListener(binding.thirdButton, this))

        binding.fourthButton.setOnClickListener(FourthClickListener(binding.fourthButton, this))

        binding.fifthButton.setOnClickListener(FifthClickListener(binding.fifthButton, this))


    }

}
