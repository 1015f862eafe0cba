package app.detail.lambdas

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment

/**
 * Location settings refused on the service information map: the system's settings dialog is
 * shown, its answer comes back to the screen's onActivityResult as request 232.
 */
class LocationSettingsFailureListener(val fragment: MapInformationFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                fragment.startIntentSenderForResult(e.resolution.intentSender, 232, null, 0, 0, 0, null)
            } catch (ignored: Exception) {
            }
        }
    }
}
