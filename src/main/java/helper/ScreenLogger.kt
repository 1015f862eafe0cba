/*
 * Each name goes to Logcat at debug level under the tag ScreenLogger.
 */
package helper

import android.util.Log

/**
 * Logs the name of each screen as it starts.
 */
object ScreenLogger {

    private const val TAG = "ScreenLogger"

    @JvmStatic
    fun log(screenName: String) {
        Log.d(TAG, screenName)
    }
}
