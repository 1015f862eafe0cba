/*
 * Failure listener for the location settings check. A resolvable failure starts its resolution
 * from the fragment with request code 232. Any other exception leads to nothing.
 */
package app.detail.lambdas

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import androidx.fragment.app.Fragment

/**
 * Location settings refused on the service information map or the request form: the system's settings dialog is
 * shown, its answer comes back to the screen's onActivityResult as request 232.
 */
class LocationSettingsFailureListener(val fragment: Fragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                // If starting the intent sender throws, the catch ends the attempt and no dialog
                // appears.
                fragment.startIntentSenderForResult(e.resolution.intentSender, 232, null, 0, 0, 0, null)
            } catch (ignored: Exception) {
            }
        }
    }
}
