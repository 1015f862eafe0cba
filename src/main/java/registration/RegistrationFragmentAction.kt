/*
 * Sheet-button callback for RegistrationFragment, chosen by kind. Kind 0 hides loading and calls
 * navigateToOtpFromEmail, and kinds 1 to 5 rerun validateForm. Any other kind hides loading and
 * calls navigateToOtp with the typed email and the register string.
 */
package registration

import com.valdevel.feature_user.ui.registration.RegistrationFragment
import app.resources4.StringResources

class RegistrationFragmentAction(
    val fragment: RegistrationFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.hideLoading()
                fragment.navigateToOtpFromEmail()
            }
            1, 2, 3, 4, 5 -> fragment.validateForm()
            else -> {
                fragment.hideLoading()
                fragment.navigateToOtp(fragment.binding.etEmail.text.toString(), fragment.getString(
                    StringResources.register))
            }
        }
    }
}
