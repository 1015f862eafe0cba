package id.fendador.miterio.fcm

import android.app.PendingIntent
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.vcall.CallService
import app.text.StringUtils
import com.valdevel.component_notif.NotifDao
import com.valdevel.feature_vcall.ui.VideoCallActivity
import id.fendador.miterio.R
import id.fendador.miterio.ui.AppActivity

/**
 * Video call service of the installer app.
 *
 * Launches [InstallerVideoCallActivity] for a call and builds the content intent
 * that opens the app from the call notification.
 */
class InstallerVideoCallService : CallService() {

    /**
     * A null payload is ignored; the call is launched in full-app mode.
     */
    override fun acceptCall(notifDao: NotifDao?, requestCode: Int) {
        if (notifDao == null) return
        val item = StringUtils.parseTargetUrl(notifDao.targetUrl)
        InstallerVideoCallActivity.launch(
            requestCode,
            VideoCallActivity.RUN_MODE_FULL_APP,
            this,
            item,
            getString(R.string.applicant)
        )

    }

    /**
     * Launch happens through acceptCall and showFullscreen, so these hooks do nothing here.
     */
    override fun openCallScreen() {}


    override fun showFullscreen(notifDao: NotifDao?, requestCode: Int) {
        if (notifDao == null) return
        val item = StringUtils.parseTargetUrl(notifDao.targetUrl)
        // Run mode 0 is passed here instead of RUN_MODE_FULL_APP.
        InstallerVideoCallActivity.launch(
            requestCode,
            0,
            this,
            item,
            getString(R.string.applicant)
        )

    }
    override fun rejectCall() {}

    /**
     * Builds the PendingIntent that opens the app for the given target URL.
     *
     *  1. Resolve demo/test domains to the live domain.
     *  2. If the URL matches the ticket-detail pattern → extract ticket ID → open the app at that detail screen.
     *  3. Otherwise → open the app at Splash.
     *
     * If building the deep link fails, the intent opening [AppActivity] is returned.
     */
    override fun buildContentIntent(targetUrl: String): PendingIntent {
        val intent = Intent(applicationContext, AppActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The default intent restarts AppActivity in a cleared task; it is kept if deep-link
        // building fails.
        var pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val url = targetUrl
            .replace("test.govportal.example", "govportal.example", false)
            .replace("demo.govportal.example", "govportal.example", false)

        val communityDetailPrefix = "https://govportal.example/citizen/pelayanan-detail/"
        // Test and demo hosts are normalised first, so a single prefix covers every environment.
        val isTicketDetail = url.contains(communityDetailPrefix, false)

        try {
            if (isTicketDetail) {
                // Extract ticket id from URL (same logic as FCMService)
                val ticketId = url
                    .replace(communityDetailPrefix, "", false)
                    .replace("/", "", false)
                    .toInt()
                val bundle = bundleOf(Pair("pass_data", ticketId))
                pendingIntent = NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.navigation_installer)
                    .setDestination(R.id.detailMyRequestFragment)
                    .setArguments(bundle)
                    .createPendingIntent()
            } else {
                // Open app at Splash
                pendingIntent = NavDeepLinkBuilder(this)
                    .setGraph(R.navigation.navigation_installer)
                    .setDestination(R.id.splashFragment)
                    .createPendingIntent()
            }
        } catch (e: Exception) {}

        // Example: ".../pelayanan-detail/45" opens detailMyRequestFragment with pass_data 45.
        return pendingIntent
    }
}
