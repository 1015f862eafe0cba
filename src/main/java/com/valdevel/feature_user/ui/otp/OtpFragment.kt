/*
 * Runs the OTP screen: it sends a one-time code to the address or number in passData, counts down
 * until a resend is allowed, and verifies the four-digit code the user types. Control starts in
 * initArguments, which restores the sender channel and action type from preferences. onNotSafe
 * then either requests the WhatsApp-type lookup or goes straight to setupOtpInput when a countdown
 * timestamp is already stored. Sending, verifying and the lookup each attach an OtpStateHandler to
 * a view-model event source before launching their coroutine. The countdown timestamp and chance
 * keys live in PrefsUtil, and clearOtpState wipes them.
 */
package com.valdevel.feature_user.ui.otp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.login.flow.InputTextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.auth.ApiConfig
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.R
import com.valdevel.feature_user.databinding.FragmentOtpBinding
import app.config2.PrefsUtil
import otpui.OtpCancelClickListener
import org.koin.android.ext.android.inject
import otpui.DialogNegativeClickListener
import otpui.OtpBackClickListener
import otpui.OtpChannelClickListener
import otpui.OtpCountdownRunnable
import feature.user.otp.OtpLoginCoroutine
import otpui.OtpResendClickListener
import feature.user.otp.OtpSendCoroutine
import feature.user.otp.OtpStateHandler
import feature.user.otp.OtpWaTypeCoroutine
import viewutil.KeyboardUtils
import java.util.Date
import basefeature.R as BaseR

open class OtpFragment : BaseAppFragment() {

    val binding by ViewBindingDelegate(FragmentOtpBinding::bind)

    val viewModel: OtpViewModel by inject()

    /**
     * Read from the fragment arguments; it is passed to the send and verify coroutines (as an
     * empty string when null) and inserted into the sent-message text.
     */
    var passData: String? = null
    var actionType: String? = null


    var chanceCountText: String? = null
    var timeChance: String? = null
    var chanceCount = 0

    /**
     * Posted on tickHandler by startCountdown; it is removed again in onDestroyView and
     * clearOtpState.
     */
    var countdownTask: OtpCountdownRunnable? = null
    private val uiHandler: Handler = Handler(Looper.getMainLooper())
    val tickHandler: Handler = Handler(Looper.getMainLooper())

    var countdownRunnable: Runnable? = null
    val mainHandler7: Handler = Handler(Looper.getMainLooper())
    /**
     * -1 means no channel has been chosen; it is restored from OTP_SENDER_TYPE and overwritten by
     * every sendOtp call.
     */
    var senderType = -1
    final override fun getLayoutId(): Int = R.layout.fragment_otp

    final override fun initArguments() {
        passData = requireArguments().getString(getString(R.string.pass_data))
        // Without passData there is nothing to send a code to, so the stored OTP state is cleared
        // and the login screen is opened, but only while a view exists; the rest of the method
        // still runs.
        if (TextUtils.isEmpty(passData)) {
            clearOtpState()
            if (view != null) navigateToUri(Uri.parse(getString(R.string.feature_user_login)), true)
        }
        // A stored value that is not a number throws inside toInt, which leaves senderType at its
        // current value.
        PrefsUtil.getPreference("OTP_SENDER_TYPE")?.let {
            try {
                senderType = it.toInt()
            } catch (_: Exception) {
            }
        }

        PrefsUtil.getPreference("OTP_ACTION_TYPE")?.let {
            try {
                actionType = it
            } catch (_: Exception) {
            }
        }
    }

    final override fun setupViews() = Unit

    final override fun onNotSafe() {
        val dataInSp = PrefsUtil.getPreference(TIME_MILIS_OTP)
        // An empty timestamp means no countdown is running yet, so the WhatsApp-type request is
        // made first (handler kind 2); otherwise the input is set up directly.
        if (dataInSp.isNullOrEmpty()) {
            viewModel.waTypeResult.observe(this, OtpStateHandler(this, 2))
            val coroutineCall =
                OtpWaTypeCoroutine(viewModel)
            viewModel.launchSafe { coroutineCall() }
        } else {
            setupOtpInput()
        }
    }

    fun verifyOtp() {
        // The OTP code is four digits long
        if (!TextUtils.isEmpty(binding.otpInput.text) && binding.otpInput.text.length == 4) {
            KeyboardUtils.hideKeyboard(binding.otpInput)
            // The handler is attached before the launch; kind 0 separates verify results from send
            // (1) and WhatsApp-type (2) results.
            viewModel.verifyOtpResult.observe(this, OtpStateHandler(this, 0))
            val otpLoginCoroutine = OtpLoginCoroutine(
                viewModel, passData ?: "", binding.otpInput.text.toString()
            )
            viewModel.launchSafe { otpLoginCoroutine() }
        } else {
            showErrorSheetWithAction(
                R.drawable.img_action_failed,
                getString(R.string.sorry),
                getString(R.string.please_complete_otp),
                null,
                null
            )
        }
    }

    fun resendOtp() {
        // Resends over the channel that was used last; before any send this is the -1 default or
        // the value restored from preferences.
        sendOtp(senderType)
    }

    fun sendOtp(type: Int) {
        senderType = type
        // Stored as text so that initArguments can restore the channel when the fragment is
        // created again.
        PrefsUtil.putPreference("OTP_SENDER_TYPE", "$type")
        viewModel.sendOtpResult.observe(this, OtpStateHandler(this, 1))
        val otpSendCoroutine = OtpSendCoroutine(
            passData ?: "", senderType,
            viewModel,
        )
        viewModel.launchSafe { otpSendCoroutine() }
    }

    override fun onStart() {
        super.onStart()
        showToolbar(null, null, BaseActivity.MODE_LIGHT)
    }

    /**
     * Every menu item, including the toolbar's up action, goes to the cancel-confirmation dialog,
     * and false is returned.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        navigateUp()
        return false
    }

    final override fun onDestroyView() {
        // Removes the pending countdown tick so it does not run against a view that is already
        // destroyed.
        countdownTask?.let { tickHandler.removeCallbacks(it) }
        countdownRunnable?.let { mainHandler7.removeCallbacks(it) }
        countdownRunnable?.let { mainHandler7.removeCallbacks(it) }

        super.onDestroyView()
    }

    /**
     * Leaving the screen needs confirmation: "yes" goes to OtpCancelClickListener and "no" to
     * DialogNegativeClickListener.
     */
    final override fun navigateUp() {
        AlertDialog.Builder(requireContext(), BaseR.style.FendadorAlertDialog).apply {
            setMessage(getString(R.string.cancel_verification_question))
            setPositiveButton(getString(R.string.yes), OtpCancelClickListener(this@OtpFragment))
            setNegativeButton(getString(R.string.no), DialogNegativeClickListener())
        }.create().show()
    }

    fun showResendButton() {
        try {
            binding.countdownText.text = getString(R.string.resend_otp_via)
        } catch (_: Exception) {
        }
        binding.resendLayout.isVisible = true
    }

    final override fun onFirstStart() {
        val resendButton = binding.resendButton
        resendButton.setOnClickListener(OtpResendClickListener(resendButton, this))
        val channelButton = binding.channelButton
        channelButton.setOnClickListener(OtpChannelClickListener(channelButton, this))
        val backButton = binding.backButton
        backButton.setOnClickListener(OtpBackClickListener(backButton, this))
    }

    /**
     * Stops any pending countdown and deletes the timestamp, chance and email keys, so the next
     * visit starts with a new send.
     */
    fun clearOtpState() {
        countdownTask?.let { tickHandler.removeCallbacks(it) }
        countdownRunnable?.let { mainHandler7.removeCallbacks(it) }
        PrefsUtil.removePreference(TIME_MILIS_OTP)
        PrefsUtil.removePreference(USER_OTP_COUNT_CHANCE)
        PrefsUtil.removePreference(USER_OTP_TIME_CHANCE)
        PrefsUtil.removePreference(USER_OTP_EMAIL)

    }

    fun setupOtpInput() {
        updateSentMessage()
        binding.otpInput.addTextChangedListener(InputTextWatcher(this, 11))
        val otpInput = binding.otpInput
        activity?.let {
            try {
                with(otpInput) {
                    requestFocus()
                    val imm: InputMethodManager =
                        it.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, 0)
                }
            } catch (_: Exception) {
            }
        }

        // Both color resources are read as strings; when they match, the channel button is drawn
        // in green instead.
        val primaryColor = resources.getString(R.color.primary_1)
        val blueColor = resources.getString(R.color.blue_1)
        if (primaryColor == blueColor) {
            binding.channelButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green_1
                )
            )
        }

        // Hidden by default; it is shown below only when the chance settings allow another
        // channel.
        binding.channelButton.isVisible = false
        binding.channelLabel.isVisible = false


        chanceCountText = PrefsUtil.getDefaultPreference(ApiConfig.KEY_OTP_CHANCE_COUNT)
        timeChance = PrefsUtil.getDefaultPreference(ApiConfig.KEY_OTP_TIME_CHANCE)

        // The channel option appears for a positive count equal to CHANCE_TYPE_COUNT, or equal to
        // CHANCE_TYPE_TIME when a time-chance value is also set; a value that is not a number is
        // ignored.
        if (!TextUtils.isEmpty(chanceCountText)) {
            try {
                chanceCount = chanceCountText!!.toInt()
                if (chanceCount > 0) {
                    if (chanceCount == ApiConfig.CHANCE_TYPE_COUNT || (chanceCount == ApiConfig.CHANCE_TYPE_TIME && !TextUtils.isEmpty(
                            timeChance
                        ))
                    ) {
                        binding.channelButton.isVisible = true
                        binding.channelLabel.isVisible = true
                    }
                }
            } catch (_: Exception) {
            }
        }

        // With no stored count chance, a code is sent right away; otherwise the countdown from the
        // stored timestamp continues.
        if (TextUtils.isEmpty(PrefsUtil.getPreference(USER_OTP_COUNT_CHANCE))) {
            resendOtp()
        } else {
            startCountdown()
        }
    }

    fun startCountdown() {
        try {
            binding.countdownText.text = ""
        } catch (_: Exception) {
        }
        binding.resendLayout.isVisible = false
        // The stored value is the moment, in epoch milliseconds, at which resending becomes
        // allowed.
        val dataInSp = PrefsUtil.getPreference(TIME_MILIS_OTP)

        if (dataInSp.isNullOrEmpty()) {
            resendOtp()
        } else {
            val currentTime = Date().time
            // A value that is not a number becomes 0, and the resend button is shown instead.
            val time = try {
                dataInSp.toLong()
            } catch (_: NumberFormatException) {
                0L
            }
            if (time > 0) {
                if (time > currentTime) {
                    val oneMinutesInMilis: Long = 60 * 1000
                    val oneHoursInMilis: Long = 60 * oneMinutesInMilis

                    // For example, a diff of 3,725,000 ms gives 1 hour, then 125,000 ms gives 2
                    // minutes and 5 seconds, which is displayed as "01:02:05".
                    val diff: Long = time - currentTime

                    val hours = diff / oneHoursInMilis
                    val minutes = (diff % oneHoursInMilis) / oneMinutesInMilis
                    val seconds = (diff % oneHoursInMilis) % oneMinutesInMilis / 1000

                    // Pad single digits with a leading zero
                    val hoursText = if ("$hours".length == 1) "0$hours" else "$hours"
                    val minutesText = if ("$minutes".length == 1) "0$minutes" else "$minutes"
                    val secondsText = if ("$seconds".length == 1) "0$seconds" else "$seconds"

                    var countDown: String = "$hoursText:$minutesText:$secondsText"

                    countDown += ("\n" + getString(R.string.for_recall_otp))

                    try {
                        binding.countdownText.text = countDown
                    } catch (_: Exception) {
                    }
                    // Schedules the next tick one second later; once the stored time has passed,
                    // the resend button appears.
                    countdownTask = OtpCountdownRunnable(this, 0)
                    tickHandler.postDelayed(countdownTask!!, 1000)
                } else {
                    showResendButton()
                }
            } else {
                showResendButton()
            }
        }
    }

    fun updateSentMessage() {
        // A null actionType becomes the text "null", which takes the else branch; there senderType
        // 2 selects the email wording and any other non-negative value selects the WhatsApp
        // wording.
        when (actionType.toString()) {
            getString(R.string.register) -> {
                binding.descriptionText.text = getString(R.string.otp_has_been_sent_desc, passData)
            }

            else -> {
                binding.descriptionText.text = getString(R.string.otp_has_been_sent_desc, passData)
                if (senderType > -1) {
                    binding.descriptionText.text =
                        if (senderType == 2) {
                            getString(R.string.otp_has_been_sent_desc_email, passData)
                        } else {
                            getString(R.string.otp_has_been_sent_desc_wa)
                        }
                }
            }
        }
    }

    /**
     * Preference keys shared by the countdown, the chance checks and clearOtpState.
     */
    companion object {
        const val TIME_MILIS_OTP = "USER_OTP_COUNTDOWN"
        const val USER_OTP_COUNT_CHANCE = "USER_OTP_COUNT_CHANCE"
        const val USER_OTP_TIME_CHANCE = "USER_OTP_TIME_CHANCE"
        const val USER_OTP_EMAIL = "USER_OTP_EMAIL"
    }
}
