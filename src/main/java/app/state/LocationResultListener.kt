package app.state

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valdevel.feature_garrodor.ui.detail.MapInformationFragment

/**
 * The last known location of the service information map ([kind] 1), handed to the screen when
 * there is one.
 */
class LocationResultListener(val fragment: MapInformationFragment, val kind: Int) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        val location = if (task.isSuccessful) task.result else null
        if (location != null) fragment.onLocationReceived(location.latitude, location.longitude)
    }
}
