/*
 * Drives a video call from started-service intents whose action names the call state, with
 * subclasses supplying the call handling and the content intent. Standby parses the notice, moves
 * the service to the foreground with the ongoing call notification, then hands the call on. Reject
 * informs the subclass and the open call screen, then stops the service, and destroy only stops
 * it.
 */
package app.vcall

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import app.resources2.DrawableIds
import app.resources2.StringResources
import com.valdevel.component_notif.NotifDao
import com.valdevel.core.ValdevelApp

/**
 * Video call service: started by FCMService with the call state as the intent action.
 *
 * VCALL_STATE_STANDBY (pass_data = the call notice as JSON) shows the ongoing call notification
 * and opens the call screen; VCALL_STATE_REJECT relays the rejection to the open call screen;
 * VCALL_STATE_DESTROY ends the service.
 */
abstract class CallService : Service() {

    /**
     * On standby, exactly one of acceptCall and showFullscreen runs, always followed by
     * openCallScreen.
     */
    abstract fun acceptCall(notifDao: NotifDao?, requestCode: Int)
    abstract fun openCallScreen()
    abstract fun showFullscreen(notifDao: NotifDao?, requestCode: Int)
    abstract fun rejectCall()
    abstract fun buildContentIntent(targetUrl: String): PendingIntent

    /**
     * Returns null, so the service is used only through started intents, never through binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            STATE_STANDBY -> {
                // When the extra is missing, Gson returns null, so notifDao may be null and later
                // steps read it only through safe calls.
                val notifDao = ValdevelApp.gson.fromJson(
                    intent.getStringExtra(getString(StringResources.pass_data)), NotifDao::class.java
                )
                // The notice's id doubles as the request code handed to acceptCall or
                // showFullscreen; with no notice it is 0.
                val requestCode = notifDao?.id ?: 0
                // Going to the foreground comes before any screen opens, since a service started
                // as a foreground service has to call startForeground soon after it starts.
                startForeground(NOTIFICATION_ID, buildCallNotification(notifDao))
                // A screen that is on gets the call inside the app; a dark or locked screen gets
                // the full-screen call.
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                if (powerManager.isInteractive) acceptCall(notifDao, requestCode)
                else showFullscreen(notifDao, requestCode)
                openCallScreen()
            }
            STATE_REJECT -> {
                rejectCall()
                // The open call screen hears of the rejection through VcallBroadcastReceiver.
                val relay = Intent(getString(StringResources.vcall_broadcast_receiver)).setPackage(packageName)
                relay.putExtra(getString(StringResources.pass_data), STATE_REJECT)
                sendBroadcast(relay)
                endService()
            }
            STATE_DESTROY -> endService()
        }
        // A null intent or an unknown action skips every branch; not sticky means the system does
        // not recreate the service after its process is killed.
        return START_NOT_STICKY
    }

    private fun endService() {
        // Passing true also removes the call notification.
        stopForeground(true)
        stopSelf()
    }

    private fun buildCallNotification(notifDao: NotifDao?): Notification {
        val channelId = getString(StringResources.incoming_call)
        // Channels exist only from Android 8. The channel's id and visible name are both the
        // incoming_call string, and registering an existing id again does not reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = CallNotifHelper.createHighChannel(channelId, channelId)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(DrawableIds.ic_app)
            .setContentTitle(getString(StringResources.incoming_call))
            .setContentText(notifDao?.message ?: notifDao?.title)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setContentIntent(buildContentIntent(notifDao?.targetUrl ?: ""))
            .build()
    }

    companion object {
        const val STATE_STANDBY = "VCALL_STATE_STANDBY"
        const val STATE_REJECT = "VCALL_STATE_REJECT"
        const val STATE_DESTROY = "VCALL_STATE_DESTROY"
        private const val NOTIFICATION_ID = -2
    }
}
