/*
 * Shared base for email-and-password login screens. A subclass supplies the layout binding;
 * onNotSafe caches its views and styles the container and terms text; onFirstStart then wires
 * click listeners to those cached lateinit fields, so onNotSafe must have run first or they throw.
 * attemptLogin validates input and starts the login job, and LoginStateObserver receives the
 * result. The fields email, canSendOtp and pendingAction carry state between steps: when the
 * activity reports ready, navigateToOtp runs only if both flags allow it, storing the email and
 * sender type in preferences before opening the OTP screen by URI.
 */
package com.valdevel.feature_user.ui.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.login.flow.InputTextWatcher
import androidx.core.content.ContextCompat
import app.config2.PrefsUtil
import app.login.flow.ActionClickListener
import app.login.flow.ButtonClickListener
import app.login.flow.ContainerClickListener
import app.login.flow.IconClickListener
import app.login.flow.LoginStateObserver
import feature.user.otp.OtpRetryPolicy
import app.login.flow.LoginViewModelLazy
import app.login.flow.loginJob
import app.login.flow.runLoginDelayedStart
import app.login.flow.SocialClickListener
import app.login.flow.TermsClickableSpan
import app.resources4.ColorRes
import app.resources4.IntegerIds
import app.resources4.StringResources
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import ui.binding2.FragmentLoginLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import kotlin.LazyThreadSafetyMode

abstract class BaseLoginFragment : BaseAppFragment() {

    /**
     * Created once, under a lock, on first access, from the initializer that LoginViewModelLazy
     * returns; attemptLogin and sendOtp use this same instance.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginViewModelLazy(this, null, null))

    /**
     * Set from the email field when attemptLogin passes validation. sendOtp and navigateToOtp read
     * it, and sendOtp's non-null assertion throws if it is still null.
     */
    var email: String? = null
    /**
     * attemptLogin clears this before each login request, so a stale true from an earlier attempt
     * cannot trigger navigation.
     */
    var canSendOtp = false
    var pendingAction = STATE_NONE

    /**
     * Written as the string "2" under OTP_SENDER_TYPE in navigateToOtp.
     */
    protected val senderType = 2
    /**
     * Compared in onActivityResult; results with any other request code are ignored there.
     */
    val accountPickerRequestCode = 90913

    /**
     * Subclasses return the binding that holds the login views; onNotSafe reads every cached view
     * from it.
     */
    abstract fun loginLayoutBinding(): FragmentLoginLayoutBinding

    lateinit var loadingView: TextView
    lateinit var termsText: TextView
    @get:JvmName("getLoginIconView")
    lateinit var iconView: ImageView
    lateinit var containerLayout: LinearLayout
    lateinit var email_input: EditText
    lateinit var password_input: TextInputEditText
    lateinit var buttonLayout: LinearLayout
    lateinit var socialLayout: LinearLayout
    lateinit var actionText:TextView

    override fun initArguments() {}

    override fun onFirstStart() {


        iconView.setOnClickListener(IconClickListener(iconView, this))

        containerLayout.setOnClickListener(ContainerClickListener(containerLayout, this))

        socialLayout.setOnClickListener(SocialClickListener(socialLayout, this))

        buttonLayout.setOnClickListener(ButtonClickListener(buttonLayout, this))

        actionText.setOnClickListener(ActionClickListener(actionText, this))
    }

    override fun setupViews() {

    }

    override fun onNotSafe() {
        val layoutBinding = loginLayoutBinding()
        loadingView = layoutBinding.loadingView
        termsText = layoutBinding.termsText
        iconView = layoutBinding.iconView
        email_input = layoutBinding.emailInput
        password_input = layoutBinding.passwordInput
        val container = layoutBinding.containerLayout
        containerLayout = container
        actionText = layoutBinding.actionText
        buttonLayout = layoutBinding.buttonLayout
        socialLayout = layoutBinding.socialLayout
        // Builds themed with the blue primary color tint the container by region id
        if (ContextCompat.getColor(requireContext(), ColorRes.primary_1) == ContextCompat.getColor(requireContext(), ColorRes.blue_1)) {
            // An integer resource of 107 gives an orange container with a black label, and any
            // other value gives green. When primary_1 and blue_1 resolve to different colors,
            // neither branch runs and the container tint is not touched here.
            if (ValdevelApp.application.resources.getInteger(IntegerIds.singleAppKabKotId) == 107) {
                container.backgroundTintList =
                    ContextCompat.getColorStateList(ValdevelApp.application, ColorRes.orange_1)
                val labelColor = ContextCompat.getColor(ValdevelApp.application, ColorRes.black_1)
                layoutBinding.containerLabel.setTextColor(labelColor)
            } else {
                container.backgroundTintList =
                    ContextCompat.getColorStateList(ValdevelApp.application, ColorRes.green_1)
            }
        }
        if (isBannerShown) {
            loadingView.visibility = View.VISIBLE
        }
        email_input.addTextChangedListener(InputTextWatcher(this, 9))

        val ss = SpannableStringBuilder(getString(StringResources.term_service))

        // Both spans cover characters 36 to 74 of the term_service string, because the end index
        // is exclusive. That string must therefore be at least 75 characters long in every
        // translation, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorRes.primary_1)),
            36,
            75,
            0
        )
        ss.setSpan(TermsClickableSpan(this, 0), 36, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = ss
        // Without LinkMovementMethod, taps on the text never reach the TermsClickableSpan.
        termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks both fields in one pass, so email and password errors can show together. The request
     * starts only when the email is valid and the password is non-empty: a well-formed email with
     * an empty password gets the mandatory error on the password and no request.
     */
    fun attemptLogin() {
        // Reset errors.
        var isValid = false
        email_input.error = null
        // Check for a valid email address.
        if (TextUtils.isEmpty(email_input.text)) {
            email_input.error = getString(StringResources.mandatory)
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email_input.text.toString())
                .matches()
        ) {
            email_input.error = getString(StringResources.wrong_format_email)
        } else {
            isValid = true
        }
        // Reset errors.
        password_input.error = null

        val password = password_input.text.toString()
        // Check for a non - empty Password field.
        if (TextUtils.isEmpty(password_input.text)) {
            password_input.error = getString(StringResources.mandatory)
        }
        else if (isValid) {

            canSendOtp = false
            email = email_input.text.toString()

            // LoginStateObserver is tied to this fragment's lifecycle and handles what the login
            // job posts to loginResult.
            viewModel.loginResult.observe(this, LoginStateObserver(this, 0))
            viewModel.launchSafe { viewModel.loginJob(email!!, password) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == accountPickerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The picked account name fills the email field only if it matches EMAIL_ADDRESS; an
            // empty or malformed name shows the email_not_found message instead.
            val email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email!!)
                    .matches()
            ) {
                email_input.setText(email)
            } else {
                showMessage(getString(StringResources.email_not_found))
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Watches errorResult, then starts runLoginDelayedStart with the stored email and 2. The email
     * must already be set, as attemptLogin does, or the assertion throws.
     */
    fun sendOtp() {

        viewModel.errorResult.observe(this, LoginStateObserver(this, 1))
        viewModel.launchSafe { runLoginDelayedStart(viewModel, email!!, 2) }
    }

    fun navigateToOtp() {
        // When the fragment has no view, nothing is stored and no navigation happens.
        if (view != null) {
            PrefsUtil.putPreference("USER_OTP_EMAIL", email)
            PrefsUtil.putPreference("OTP_SENDER_TYPE", senderType.toString() + "")
            PrefsUtil.putPreference(
                "OTP_ACTION_TYPE",
                getString(StringResources.login)
            )

            OtpRetryPolicy.updateOtpCountdown()

            // The target URI is the feature_user_otp string with the email appended directly after
            // it.
            navigateToUri(
                Uri.parse(getString(StringResources.feature_user_otp) + email),
                true
            )
        }
    }


    /**
     * Navigation waits for this callback; with canSendOtp false, or pendingAction other than
     * STATE_READY, it does nothing.
     */
    override fun onActivityReady() {
        if (canSendOtp && pendingAction == STATE_READY) {
            navigateToOtp()
        }
    }

    /**
     * Values of pendingAction, which starts at STATE_NONE.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_READY = 1
        const val STATE_OTHER = 2
    }

}
