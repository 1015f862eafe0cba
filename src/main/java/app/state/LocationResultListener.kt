/*
 * Forwards a finished location task's coordinates to one of three screens chosen by kind. fragment
 * is cast to that screen's class.
 */
package app.state

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment
import com.valdevel.feature_garrodor.ui.detail.PrivaRaMapInformationFragment

/**
 * The last known location of the service information map ([kind] 1), of the data-source map
 * ([kind] 2) or of the group form ([kind] 3), handed to the screen when there is one.
 */
class LocationResultListener(val fragment: Any, val kind: Int) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        val location = if (task.isSuccessful) task.result else null
        // A failure or a null location skips every branch. Kind 1 and any unlisted kind land in
        // else and cast to MapInformationFragment, so a kind that does not match the fragment's
        // class throws ClassCastException.
        if (location != null) when (kind) {
            2 -> (fragment as PrivaRaMapInformationFragment).onLocationReceived(location.latitude, location.longitude)
            3 -> (fragment as com.valdevel.feature_garrodor.ui.group.GroupFormFragment).setCurrentLocation(location.latitude, location.longitude)
            else -> (fragment as MapInformationFragment).onLocationReceived(location.latitude, location.longitude)
        }
    }
}
