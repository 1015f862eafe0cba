/*
 * Two click listeners for the change-password sheet; each records the click through ClickTracker
 * first and only then acts, so the click is tracked whatever the action then does. Submit runs the
 * static validateAndSubmit on the screen, and the icon calls its hideLoading.
 */
package changepassword

import android.view.View
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.changePassword.ChangePasswordFragment
import tracking.ClickTracker

/** Change password: checks the two fields and sends the new password. */
class SubmitClickListener(val view: View, val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        ChangePasswordFragment.validateAndSubmit(fragment)
    }
}

/** Change password: the sheet's close icon closes the sheet. */
class IconClickListener(val view: View, val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v, ValdevelApp, v)
        fragment.hideLoading()
    }
}
