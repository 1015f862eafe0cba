/*
 * Runs the fragment's OTP action chosen by variant: 0 or 1 verifies the entered code, and any
 * other value resends it.
 */
package feature.user.otp

import com.valdevel.feature_user.ui.otp.OtpFragment

class OtpFragmentAction(private val fragment: OtpFragment, private val variant: Int) :
    () -> Unit {
    override fun invoke() {
        when (variant) {
            0,1 -> fragment.verifyOtp()
            else -> fragment.resendOtp()
        }
    }
}
