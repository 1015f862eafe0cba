/*
 * Lifecycle observer that tracks the foreground activity in ValdevelApp.currentActivity. It sets
 * the reference on create, start and resume, and clears it on destroy. The component callbacks and
 * the other activity callbacks do nothing.
 */
package app.config2

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.valdevel.core.ValdevelApp

/**
 * Keeps [ValdevelApp.currentActivity] on the activity in front; registered for both activity and
 * component callbacks.
 */
class AppLifecycleCallbacks(val app: Application) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Set already on create and start, not only on resume, so the reference points at the new
     * activity before it is fully in front.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ValdevelApp.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        ValdevelApp.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        ValdevelApp.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one still held, compared by identity.
        // Destroying an older activity after a newer one has taken over therefore leaves the newer
        // reference intact.
        if (ValdevelApp.currentActivity === activity) {
            ValdevelApp.currentActivity = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }
}
