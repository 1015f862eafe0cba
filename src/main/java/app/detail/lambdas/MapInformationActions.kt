/*
 * Runs one of three actions on a MapInformationFragment, chosen by actionId. Ids 0 and 1 refetch
 * data, and 2 opens a deep link built from the category and title. Any other id starts location
 * updates after checking Play services and permissions.
 */
package app.detail.lambdas

import android.net.Uri
import app.files.PermissionHelper
import app.toast.ToastHelper
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.feature_smartgov_lite.R
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import com.google.android.gms.common.GoogleApiAvailability

internal class MapInformationActions(
    private val fragment: MapInformationFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val fragment = this.fragment
        when (actionId) {
            0, 1 -> {
                fragment.fetchData()
            }

            2 -> {
                // With no view, for example after it is destroyed, the link is skipped.
                if (fragment.view != null) {
                    val ticketCategoryId = fragment.ticketCategoryId
                    val title = fragment.title
                    val resId = R.string.feature_garrodor_maplist_information
                    // title must be non-null. Spaces become underscores, so Tax Office turns into
                    // Tax_Office before it fills the string resource along with ticketCategoryId.
                    val replace = title!!.replace(" ", "_")
                    val uri = Uri.parse(fragment.getString(resId, ticketCategoryId, replace))
                    app.state.NavigationHelper.navigateToUri(BaseFragment, fragment, uri)
                }
            }

            else -> {
                // Any exception, such as requireContext throwing when the fragment is detached, is
                // caught and dropped.
                try {
                    val instance = GoogleApiAvailability.getInstance()
                    // 0 is ConnectionResult.SUCCESS.
                    val isAvailable = instance.isGooglePlayServicesAvailable(fragment.requireContext()).let { result ->
                            result == 0
                        }
                    if (isAvailable) {
                        val helper = PermissionHelper(fragment.context)
                        val permissions = listOf("Location")

                        // 130 is the request code. Location updates start here only when the
                        // helper returns true.
                        val shouldProceed = helper.requestMissingPermissions(fragment, permissions, 130)

                        if (shouldProceed) {
                            fragment.requestLocationUpdates()
                        }
                    } else {
                        // Without usable Play services the user sees a toast and the screen
                        // navigates up.
                        ToastHelper.create(
                            fragment.requireContext(),
                            0,
                            fragment.getString(R.string.please_update_your_google_play_service)
                        )
                            .show()
                        fragment.navigateUp()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
