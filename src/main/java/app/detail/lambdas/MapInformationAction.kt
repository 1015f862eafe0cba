/*
 * Runs one fragment action chosen by an integer code: codes 0 and 1 call loadPrivaRa, codes 2 and
 * 3 open a URI formatted from a string resource, and any other code checks Google Play services
 * before asking for location permission.
 */
package app.detail.lambdas

import android.net.Uri
import app.files.PermissionHelper
import app.resources3.StringResources
import app.state.NavigationHelper
import app.toast.ToastHelper
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Arrays

class MapInformationAction(
    private val fragment: PrivaRaMapInformationFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (action) {
            0 -> fragment.loadPrivaRa()
            1 -> fragment.loadPrivaRa()
            // Navigation happens only while the fragment has a view. parentName must be non-null
            // or !! throws, and its spaces become underscores, so "Main Street" appears as
            // "Main_Street" in the URI.
            2 -> if (fragment.view != null) {
                NavigationHelper.navigateToUri(
                    BaseFragment,
                    fragment,
                    Uri.parse(
                        fragment.getString(
                            StringResources.feature_privara_maplist_information,
                            fragment.ticketCategoryId,
                            fragment.parentName!!.replace(" ", "_", false)
                        )
                    )
                )
            }
            // Same as code 2 but formats the garrodor string resource instead of the privara one.
            3 -> {
                if (fragment.view != null) {
                    val uri = Uri.parse(fragment.getString(StringResources.feature_garrodor_maplist_information, fragment.ticketCategoryId, fragment.parentName!!.replace(" ", "_", false)))
                    NavigationHelper.navigateToUri(BaseFragment, fragment, uri)
                }
            }

            else -> {
                // Any exception in this branch is caught and dropped, so for example
                // requireContext failing on a detached fragment ends the action with no effect.
                try {
                    if (GoogleApiAvailability.getInstance()
                            .isGooglePlayServicesAvailable(fragment.requireContext()) == ConnectionResult.SUCCESS
                    ) {
                        // checkLocationSettings runs only when requestMissingPermissions returns
                        // true for the Location list.
                        if (PermissionHelper(fragment.context).requestMissingPermissions(fragment, Arrays.asList("Location"), 130)) fragment.checkLocationSettings()
                    } else {
                        // When Play services report anything but SUCCESS, a toast asks for an
                        // update and the fragment navigates up.
                        ToastHelper.makeText(fragment.requireContext(), 0, fragment.getString(StringResources.please_update_your_google_play_service)).show()
                        fragment.navigateUp()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
