/*
 * Sheet-button callback for GmailRegistrationFragment: kinds 0, 1 and 2 resubmit the Gmail
 * registration, and any other kind only calls hideLoading.
 */
package registration

import com.valdevel.feature_user.ui.registration.GmailRegistrationFragment

class GmailRegistrationAction(
    val fragment: GmailRegistrationFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2 -> fragment.submitGmailRegistration()
            else -> fragment.hideLoading()
        }
    }
}
