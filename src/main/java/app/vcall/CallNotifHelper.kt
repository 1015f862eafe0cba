/*
 * Wraps the channel calls the notification code uses: the two factories differ only in importance,
 * and the setters change a channel that has not been registered yet. The whole object needs
 * Android 8 or later.
 */
package app.vcall

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Notification channel helpers (Android 8+) for push and call notifications.
 */
@RequiresApi(Build.VERSION_CODES.O)
object CallNotifHelper {

    /** Called before a channel is built; channels need no preparation on the platform. */
    @JvmStatic
    fun prepareChannel() {}

    /** A channel that sounds and pops up (push notices). */
    @JvmStatic
    fun createHighChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

    /** A channel that stays in the shade without sound or pop-up (on-call notice). */
    @JvmStatic
    fun createHiddenChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_MIN)

    /**
     * Make these settings before the channel is passed to createNotificationChannel; once a
     * channel is registered, the system keeps its first values for lights and vibration.
     */
    @JvmStatic
    fun enableLights(channel: NotificationChannel) = channel.enableLights(true)

    @JvmStatic
    fun enableVibration(channel: NotificationChannel) = channel.enableVibration(true)

    @JvmStatic
    fun setPublicLockscreen(channel: NotificationChannel) {
        // Public visibility shows the notification's full content on a locked screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
