/*
 * Completion listener for the FCM token request that writes only a successful task's result to the
 * default preferences, where AppHelper.deviceId reads it back.
 */
package app.common

import app.config2.PrefsUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valdevel.core.ValdevelApp

/**
 * Stores the FCM registration token in the preference [ValdevelApp.fcmIdKey] once it arrives.
 */
class FcmTokenListener : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // A failed task writes nothing, so any token stored earlier stays in place.
        if (task.isSuccessful) {
            PrefsUtil.putDefaultPreference(ValdevelApp.fcmIdKey, task.result)
        }
    }
}
