/*
 * Pushes the next OTP resend deadline further out on each call, storing the count, the delay and
 * the deadline in epoch millis in preferences.
 */
package feature.user.otp

import android.text.TextUtils
import app.config2.PrefsUtil
import java.util.Calendar

internal object OtpRetryPolicy {
    fun updateOtpCountdown() {
        val countSaved = PrefsUtil.getPreference("USER_OTP_COUNT_CHANCE")
        val timeSaved = PrefsUtil.getPreference("USER_OTP_TIME_CHANCE")
        val count = if (!TextUtils.isEmpty(countSaved)) countSaved.toInt() else 1
        // With nothing saved, the first call gives count 1 and 30 s. The next call gives count 2
        // and 60 s, then count 3 gives 180 s.
        val time = (if (!TextUtils.isEmpty(timeSaved)) timeSaved.toInt() else 30) * count
        val cal = Calendar.getInstance()
        cal.add(Calendar.SECOND, time)
        val countDownDate = cal.time
        PrefsUtil.putPreference("USER_OTP_COUNT_CHANCE", "${count + 1}")
        PrefsUtil.putPreference("USER_OTP_TIME_CHANCE", "$time")
        PrefsUtil.putPreference("USER_OTP_COUNTDOWN", "${countDownDate.time}")
    }
}
