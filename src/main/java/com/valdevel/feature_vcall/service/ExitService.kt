/*
 * Runs a foreground service whose notification reopens the app's launch activity, and treats the
 * service's destruction or task removal as the app closing. Both onCreate and onStartCommand post
 * the notification under one fixed id, so a repeated start updates it instead of adding a second
 * one. Both exit callbacks go through clearDataOnAppClosed, which removes a stored preference and
 * then ends the process.
 */
package com.valdevel.feature_vcall.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Process
import app.resources2.DrawableIds
import app.resources2.StringResources
import app.vcall.CallNotifHelper
import androidx.core.app.NotificationCompat
import app.config2.PrefsUtil

/**
 * Foreground service shown while on a call; clears the incoming call id and
 * kills the process when the service is destroyed or the task is removed.
 */
class ExitService : Service() {

    companion object {
        /**
         * Every startForeground call reuses this id; startForeground needs a non-zero id.
         */
        private const val notificationId = -3
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    private fun startForegroundNotification() {
        // The oncall string is both the channel id and its name. Before O there are no channels,
        // and the string is only passed to the builder as the id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val string = getString(StringResources.oncall)
            val NOTIFICATION_CHANNEL_NAME = getString(StringResources.oncall)
            CallNotifHelper.prepareChannel()
            val channel = CallNotifHelper.createHiddenChannel(string, NOTIFICATION_CHANNEL_NAME)
            // The hidden channel is silenced before it is registered.
            channel.setSound(null, null)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            string
        } else {
            getString(StringResources.oncall)
        }

        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
            addNextIntent(launchIntent as Intent)
            // FLAG_UPDATE_CURRENT refreshes any earlier PendingIntent with request code 0.
            // FLAG_IMMUTABLE is mandatory for apps targeting Android 12 or later.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val notification: Notification =
            NotificationCompat.Builder(this, channelId).run {
                setGroup(getString(StringResources.oncall))
                setSmallIcon(DrawableIds.ic_app)
                setContentTitle(getString(StringResources.app_name))
                setContentText(getString(StringResources.oncall))
                priority = Notification.PRIORITY_HIGH
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                build()
            }

        startForeground(notificationId, notification)
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    private fun clearDataOnAppClosed() {
        // The preference is removed first because the next step ends this process.
        PrefsUtil.removeDefaultPreference("INCOMING_VCALL_ID")

        Process.killProcess(Process.myPid())
        stopSelf()

    }

    override fun onDestroy() {
        clearDataOnAppClosed()
        super.onDestroy()
    }

    override fun onStartCommand(i: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // The system will not recreate the service after it kills it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        clearDataOnAppClosed()
        super.onTaskRemoved(rootIntent)
    }
}
