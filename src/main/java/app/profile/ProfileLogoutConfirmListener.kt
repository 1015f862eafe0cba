/*
 * Closes the dialog first, then registers the observer, then launches the work, so a logout result
 * is always posted after someone is watching.
 */
package app.profile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valdevel.feature_user.ui.profile.ProfileFragment

/** "Yes" of the logout question: watches the logout result, then clears the local data. */
class ProfileLogoutConfirmListener(private val builder: AlertDialog.Builder, private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = fragment.profileViewModel
        // The fragment is the lifecycle owner, so LiveData drops this observer once the fragment
        // is destroyed.
        viewModel.logoutResult.observe(fragment, ProfileStateHandler(fragment, 1))
        viewModel.launchSafe(ProfileLaunchLambda(viewModel))
    }
}
