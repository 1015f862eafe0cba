package app.state

import android.net.Uri
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp

/**
 * Runs the follow-up action on [fragment] that [mode] selects.
 */
class PermissionResultAction(
    private val fragment: BaseAppFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The code assumes a current activity exists when this runs.
                ValdevelApp.currentActivity!!.runOnUiThread(FragmentDispatcher(fragment, 1))
            }
            1 -> {
                // retries the download that waited for the storage permission
                fragment.startDownload(null, null)
            }
            // Modes 2 and 3 both open the camera route.
            2, 3 -> {
                val uri = Uri.parse(fragment.getString(StringResources.feature_camera_expert))
                fragment.navigateToUri(uri, true)
            }
            4 -> {
                fragment.launchCameraCapture()
            }
            else -> {
                // Only navigate while the fragment still has a view
                if (fragment.view != null) {
                    // The route string comes from the application context rather than the
                    // fragment, so the code assumes the application is set.
                    val uri = Uri.parse(ValdevelApp.application!!.getString(StringResources.feature_user_login))
                    NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
                }
            }
        }
    }
}
