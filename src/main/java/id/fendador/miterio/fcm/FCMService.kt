/*
 * Receives Firebase Cloud Messaging data messages and parses the JSON in their "body" entry into a
 * NotifDao. It then acts on the NotifDao type: type 0 posts a system notification, three other
 * types store the raw body in preferences, and two types start InstallerVideoCallService with a
 * call action. Posting a notification holds a wake lock, and on Wi-Fi also a Wi-Fi lock, while it
 * works. It also raises the stored unread count, clears some cached preferences, builds a
 * deep-link content intent from the target URL and finally broadcasts the NotifDao. New FCM tokens
 * are saved in the default preferences.
 */
package id.fendador.miterio.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.cache.CacheKeys
import app.vcall.CallNotifHelper
import app.config2.AppHelper
import app.config2.PrefsUtil
import com.valdevel.component_notif.NotifDao
import app.res.NotifBroadcaster
import com.valdevel.core.ValdevelApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import id.fendador.miterio.R
import id.fendador.miterio.ui.AppActivity
import java.util.Random

class FCMService : FirebaseMessagingService() {
    /**
     * Assigned only when a notification is actually posted, so reading it before the first post
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Both locks are taken and released within a single showNotification call. They are fields so
     * that the release block at the end of that method can reach them.
     */
    var wakeLock: PowerManager.WakeLock? = null
    var wifiLock: WifiManager.WifiLock? = null

    fun showNotification(notifDao: NotifDao) {
        // Acquire a full wake lock that turns the screen on while showing the notification
        val powerManager = getSystemService("power") as PowerManager
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on. acquire() has no timeout,
        // so the lock is held until the release at the end of this method.
        wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "FCMService"
        )
        wakeLock?.acquire()

        // Acquire a WifiLock to ensure Wi-Fi stays active during processing
        val connectivityManager = applicationContext.getSystemService("connectivity") as ConnectivityManager
        // The Wi-Fi lock is taken only when the Wi-Fi network is connected at this moment.
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (networkInfo != null && networkInfo.isConnected) {
            val wifiManager = applicationContext.getSystemService("wifi") as WifiManager
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "FCMService")
            wifiLock?.acquire()
        }

        // Increment notification badge count and determine badge visibility
        var notifCount = 0
        var showBadge = false

        // The counter is raised and saved before anything is shown, even when the notification is
        // then skipped. For example, a stored 4 becomes 5 and the badge is enabled. If reading or
        // saving fails, the count falls back to 0.
        try {
            notifCount = AppHelper.getNotifCount() + 1
            AppHelper.setNotifCount(notifCount)
            showBadge = notifCount > 0
        } catch (e: Exception) {
            notifCount = 0
        }

        // A null title or message becomes "" and then "-". A notification is therefore posted when
        // at least one of them has text. When both are empty, only the lock release runs and
        // nothing is broadcast.
        var title = notifDao.title ?: ""
        var text = notifDao.message ?: ""
        val link = notifDao.targetUrl ?: ""

        if (TextUtils.isEmpty(title)) title = "-"
        if (TextUtils.isEmpty(text)) text = "-"

        if (title == "-" && text == "-") {
            // Both empty — skip notification
        } else {
            val builder = NotificationCompat.Builder(this, getString(R.string.notif))
            val intent = Intent(applicationContext, AppActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // This default content intent restarts AppActivity in a new, cleared task. It stays in
            // use if building a deep link below throws.
            var pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Clear cached preferences when the notification is about
            // verification / SPTPD report / admin / tax object management
            if (title.contains(getString(R.string.verification), true) ||
                text.contains(getString(R.string.verification), true) ||
                title.contains(getString(R.string.sptpd_report), true) ||
                text.contains(getString(R.string.sptpd_report), true) ||
                title.contains(getString(R.string.admin), true) ||
                text.contains(getString(R.string.admin), true) ||
                title.contains(getString(R.string.tax_object_management), true) ||
                text.contains(getString(R.string.tax_object_management), true)
            ) {
                // Each of the four strings is matched case-insensitively in either the title or
                // the text. Any match removes the preferences selected by CacheKeys.cacheKey().
                PrefsUtil.removePreferencesContaining(CacheKeys.cacheKey())
                PrefsUtil.removePreferencesContaining(CacheKeys.cacheKey())
            }

            // Messages other than "telah dikomentari" (commented) invalidate the ticket search cache
            if (!text.contains("telah dikomentari", false)) PrefsUtil.removePreferencesContaining("tickets/search")

            // Deep-link: route to the correct screen based on the target URL in the notification
            val url = link.replace("test.govportal.example", "govportal.example", false)
                .replace("demo.govportal.example", "govportal.example", false)
            val isTicketDetail = url.contains("https://govportal.example/citizen/pelayanan-detail/", false)
            try {
                if (isTicketDetail) {
                    // The ticket id is whatever remains after removing the prefix and every "/",
                    // so ".../pelayanan-detail/123/" gives 123. Any other leftover text, such as
                    // "123?x=1", makes toInt throw, and the catch keeps the default intent.
                    val ticketDetailId = url
                        .replace("https://govportal.example/citizen/pelayanan-detail/", "", false)
                        .replace("/", "", false)
                        .toInt()
                    val bundle = bundleOf(Pair("pass_ticket_id", ticketDetailId))
                    pendingIntent = NavDeepLinkBuilder(this)
                        .setGraph(R.navigation.navigation_installer)
                        .setDestination(R.id.detailMyRequestFragment)
                        .setArguments(bundle)
                        .createPendingIntent()
                } else {
                    // Any URL without the ticket-detail prefix, including an empty link, opens the
                    // navigation graph at splashFragment.
                    pendingIntent =
                        NavDeepLinkBuilder(this).setGraph(R.navigation.navigation_installer)
                            .setDestination(R.id.splashFragment)
                            .createPendingIntent()
                }
            } catch (e: Exception) {
                // On any error, just use the default content intent set above
            }
            builder.setContentIntent(pendingIntent)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(text)
            bigTextStyle.setBigContentTitle(title)
            builder.setStyle(bigTextStyle)
            val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The pattern means wait 0 ms, vibrate 500 ms, then pause 1000 ms. The same array is
            // also set on the channel below.
            val jArr = longArrayOf(0L, 500L, 1000L) // vibration pattern
            builder.setSmallIcon(R.drawable.ic_app)
            builder.setContentTitle(title)
            builder.setContentText(text)
            builder.priority = NotificationCompat.PRIORITY_HIGH
            builder.setAutoCancel(true)
            builder.setNumber(notifCount)
            builder.setVibrate(jArr)
            builder.setSound(defaultUri)
            builder.notification.audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            notificationManager = getSystemService("notification") as NotificationManager
            // Create the notification channel on Android 8+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8 and later, the channel id and name are both the notif string, the
                // same id given to the builder, so the notification is posted on this channel.
                CallNotifHelper.prepareChannel()
                val notificationChannel = CallNotifHelper.createHighChannel(
                    getString(R.string.notif),
                    getString(R.string.notif)
                )
                // showBadge is true when the updated count is positive. It stays false if the
                // counter update failed.
                notificationChannel.setShowBadge(showBadge)
                notificationChannel.setSound(defaultUri, notificationChannel.audioAttributes)
                CallNotifHelper.enableLights(notificationChannel)
                CallNotifHelper.enableVibration(notificationChannel)
                notificationChannel.vibrationPattern = jArr
                CallNotifHelper.setPublicLockscreen(notificationChannel)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The notification id is a random number from 0 to 999, seeded with the current time,
            // so most messages get their own entry instead of replacing the previous one. When two
            // messages draw the same id, the later one replaces the earlier.
            val random = Random(System.currentTimeMillis())
            val nextInt = random.nextInt(1000)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setOngoing(false)
            // The public version is built from this same builder, so the lock screen shows the
            // full title and text.
            builder.setPublicVersion(builder.build())
            notificationManager.notify(nextInt, builder.build())
            try {
                // The default sound is also played directly, on top of the sound set on the
                // builder and the channel. Any failure here is ignored.
                RingtoneManager.getRingtone(applicationContext, defaultUri).play() // play the default notification sound
            } catch (e: Exception) {}
            // The broadcast is sent only after a notification has been posted.
            NotifBroadcaster.sendNotifBroadcast(applicationContext, notifDao)
        }
        // Release the WakeLock if held
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        wakeLock = null

        // Release WiFi lock if held
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
            wifiLock = null
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the "body" data entry is read. A missing or empty body drops the message.
        val body = remoteMessage.data["body"] as String?
        if (TextUtils.isEmpty(body)) return
        // Any parse error, or any exception thrown by the branches below, is swallowed, so a bad
        // payload has no effect.
        try {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setDateFormat(java.text.DateFormat.DEFAULT)
            gsonBuilder.serializeNulls()
            val gson = gsonBuilder.create()
            val notifDao = gson.fromJson(body, NotifDao::class.java) as NotifDao?
            if (notifDao != null) {
                // Types that are not listed here are ignored. The three preference branches store
                // the whole raw JSON body, not parsed fields.
                when {
                    notifDao.type == 0 -> showNotification(notifDao)
                    notifDao.type == 76 -> PrefsUtil.putDefaultPreference("UPDATE_APK", body)
                    notifDao.type == 69 -> PrefsUtil.putDefaultPreference("UPDATE_URL", body)
                    notifDao.type == 86 -> PrefsUtil.putDefaultPreference("FORCE_DOWN", body)
                    // Call invitation → hand the call data to the video call service
                    notifDao.type == 80 -> {
                        // The parsed call data is serialized again with the same gson instance and
                        // passed under the pass_data string key, together with the
                        // VCALL_STATE_STANDBY action.
                        val callIntent = Intent(this, InstallerVideoCallService::class.java)
                        callIntent.putExtra(getString(R.string.pass_data), gson.toJson(notifDao))
                        callIntent.action = "VCALL_STATE_STANDBY"
                        startService(callIntent)
                    }
                    // Call rejection → tell the video call service
                    notifDao.type == 81 -> {
                        // The reject intent carries no payload, only the VCALL_STATE_REJECT
                        // action.
                        val cancelIntent = Intent(this, InstallerVideoCallService::class.java)
                        cancelIntent.action = "VCALL_STATE_REJECT"
                        startService(cancelIntent)
                    }
                }
            }
        } catch (e: Exception) {}
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Empty tokens are not stored. Otherwise the new token overwrites the one saved under
        // ValdevelApp.fcmIdKey.
        if (!TextUtils.isEmpty(s)) PrefsUtil.putDefaultPreference(ValdevelApp.fcmIdKey, s)
    }
}
