/*
 * Acts only after a text change and only for case 11, where it casts owner to OtpFragment and
 * calls verifyOtp.
 */
package app.login.flow

import android.text.Editable
import android.text.TextWatcher
import com.valdevel.feature_user.ui.otp.OtpFragment

/**
 * Text watcher of the account screens' inputs, chosen by caseIndex: 9 login email, 10 password-login
 * email (no action on typing), 11 OTP code (verifies once four digits are in).
 */
class InputTextWatcher(private val owner: Any, private val caseIndex: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (caseIndex) {
            // Verification fires only when the length is exactly 4, so typing a fifth digit does
            // not verify again. For case 11, owner must be an OtpFragment or the cast throws.
            11 -> if (s != null && s.length == 4) (owner as OtpFragment).verifyOtp()
            else -> {}
        }
    }
}
