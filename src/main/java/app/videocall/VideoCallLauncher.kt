/*
 * Starts the activity that encloses the concrete launcher class, so a companion object extending
 * this class opens its own activity, with call id, run mode, URL and role as extras.
 */
package app.videocall

import android.content.Context
import android.content.Intent
import com.valdevel.feature_vcall.ui.VideoCallActivity

/**
 * Companion base of a [VideoCallActivity] subclass: [launch] opens the activity whose companion
 * this is.
 */
open class VideoCallLauncher {
    fun launch(requestCode: Int, runMode: Int, context: Context, url: String, role: String) {
        // NEW_TASK lets a context that is not an activity, such as a service, start the activity.
        val intent = Intent(context, javaClass.enclosingClass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(VideoCallActivity.EXTRA_CALL_ID, requestCode)
            .putExtra(VideoCallActivity.EXTRA_RUN_MODE, runMode)
            .putExtra(VideoCallActivity.EXTRA_URL, url)
            .putExtra(VideoCallActivity.EXTRA_ROLE, role)
        context.startActivity(intent)
    }
}
