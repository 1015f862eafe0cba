package registration

import com.valdevel.feature_user.ui.registration.RegistrationFragment
import app.resources4.StringResources

class RegistrationFragmentAction(
    val fragment: RegistrationFragment,
    val kind: Int,
) : () -> Unit {
    /**
     * Kind 0 goes to OTP from the email check. Kinds 1 to 5 revalidate the form. Any other kind
     * goes to OTP after registering.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.dismissDialog()
                fragment.navigateToOtpFromEmail()
            }
            1, 2, 3, 4, 5 -> RegistrationFragment.validateForm(fragment)
            else -> {
                fragment.dismissDialog()
                // The email field is read when the action runs, not when the action is created.
                fragment.navigateToOtp(fragment.getBinding().emailInput.text.toString(), fragment.getString(
                    StringResources.register))
            }
        }
    }
}
