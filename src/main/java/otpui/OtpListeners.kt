/*
 * Click, tick and dialog handlers of the OTP screen. Each one only forwards to the fragment, and
 * the click handlers first pass the clicked view to ClickTracker.track.
 */
package otpui

import android.content.DialogInterface
import android.view.View
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.otp.OtpFragment
import tracking.ClickTracker

/** OTP screen: sends the code again on the last channel used. */
class OtpResendClickListener(val view: View, val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.resendOtp()
    }
}

/** OTP screen: sends the code through the other channel, WhatsApp (type 3). */
class OtpChannelClickListener(val view: View, val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.sendOtp(3)
    }
}

/** OTP screen: back, through the cancel-verification question. */
class OtpBackClickListener(val view: View, val fragment: OtpFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.navigateUp()
    }
}

/** One tick of the OTP resend countdown: redraws the remaining time (and schedules the next tick). */
class OtpCountdownRunnable(val fragment: OtpFragment, val kind: Int) : Runnable {
    override fun run() {
        // When the view is gone startCountdown is not called, so the chain of ticks stops here.
        if (fragment.view != null) fragment.startCountdown()
    }
}

/** "No" of the cancel-verification question: only closes the dialog. */
class DialogNegativeClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Nothing else is done, so the screen stays as it was.
        dialog.dismiss()
    }
}

/** "Yes" of the cancel-verification question: clears the pending OTP and goes back to login. */
class OtpCancelClickListener(val fragment: OtpFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is closed and the pending OTP cleared even when the view is gone; only the
        // navigation to login needs the view.
        dialog.dismiss()
        fragment.clearOtpState()
        if (fragment.view != null) {
            // The login link comes from the user feature's string resource.
            fragment.navigateToUri(android.net.Uri.parse(fragment.getString(app.resources4.StringResources.feature_user_login)), true)
        }
    }
}
