/*
 * Reads a finished location task and forwards its coordinates to the form's applyLocation.
 */
package app.state

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valdevel.feature_garrodor.ui.create.form.CreateMyRequestFragment

/**
 * The last known location for the request form ([kind] 0), handed to the form before the first
 * update arrives.
 */
class LastLocationListener(val fragment: CreateMyRequestFragment, val kind: Int) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        // A failed task, or a null result when no fix is cached, leaves the form untouched.
        val location = if (task.isSuccessful) task.result else null
        if (location != null) fragment.applyLocation(location.latitude, location.longitude)
    }
}
