package id.fendador.miterio.fcm

import android.app.ActivityManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * [NotificationListenerService] that asks the system to rebind it when it stops.
 */
class NotificationListener : NotificationListenerService() {

    /**
     * Disables and re-enables the [NotificationListener] component on startup
     * when it is not found among the running services.
     */
    override fun onCreate() {
        super.onCreate()

        val thisComponent = ComponentName(this, NotificationListener::class.java)

        // Scan running services to check if our listener is alive
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service.
        val allServices = activityManager.getRunningServices(Int.MAX_VALUE)

        var isServiceRunning = false
        if (allServices != null) {
            for (service in allServices) {
                // Compares the running service's component with the listener component.
                if (service.service == thisComponent) {
                    isServiceRunning = true
                }
            }
            // If listener was not found, toggle the component and request a rebind
            if (!isServiceRunning) {
                // Toggling the component off and then on makes the system notice the listener
                // again; DONT_KILL_APP keeps the process alive while it does.
                val listenerComponent = ComponentName(this, NotificationListener::class.java)

                // Disable component
                packageManager.setComponentEnabledSetting(
                    listenerComponent,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                // Re-enable component
                packageManager.setComponentEnabledSetting(
                    listenerComponent,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // requestRebind exists only from API 24 (Android 7.0).
                    requestRebind(ComponentName(this, NotificationListener::class.java))
                }
            }
        }
    }

    override fun onNotificationPosted(notif: StatusBarNotification) {}

    override fun onNotificationRemoved(notif: StatusBarNotification) {}

    /**
     * Request a rebind when the service is destroyed.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // super.onDestroy is not called here; the method only asks to be bound again.
            requestRebind(ComponentName(this, NotificationListener::class.java))
        }
    }

    /**
     * Request a rebind when the service disconnects.
     */
    override fun onListenerDisconnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Asks to be rebound after a disconnect; on older APIs the listener stays unbound
            // until the system reconnects it.
            requestRebind(ComponentName(this, NotificationListener::class.java))
        }
    }

    override fun onListenerConnected() {}
}
