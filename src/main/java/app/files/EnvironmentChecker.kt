/*
 * Tamper probes for the running app. The instance reports whether a debugger is attached, and the
 * static pitbull tests the build tags and a list of directories for given names. Probe values come
 * in from callers, which read them through decoder.
 */
package app.files

import android.os.Build
import android.os.Debug
import app.security.TokenCodec
import com.valdevel.core.ValdevelApp
import java.io.File

/**
 * Probes for a tampered running environment for the security check in BaseFragment.onStart.
 * Its values are kept encoded and read through [decoder].
 */
class EnvironmentChecker {

    /** The app's own decoder for the encoded probe values. */
    val decoder: TokenCodec = TokenCodec

    /**
     * Key the remote maintenance settings carry to put this app into maintenance: the app's
     * package name (the remote config's blank value means no maintenance).
     */
    val secretKey: String = ValdevelApp.application.packageName

    /**
     * "Fraud" check: a debugger is attached to the running app.
     */
    fun checkEnvironment(): Boolean = Debug.isDebuggerConnected()

    companion object {

        /**
         * Root check: the build carries [firstValue] in its tags, or a file named [secondValue]
         * or [thirdValue] stands in one of [paths].
         */
        @JvmStatic
        fun pitbull(paths: Array<String>, firstValue: String, secondValue: String, thirdValue: String): Boolean {
            // Build.TAGS can be null on some builds, hence the null check before contains.
            val tags = Build.TAGS
            // An empty firstValue is skipped because every string contains "", so without the
            // guard the check would always return true.
            if (tags != null && firstValue.isNotEmpty() && tags.contains(firstValue)) {
                return true
            }
            for (path in paths) {
                for (name in arrayOf(secondValue, thirdValue)) {
                    // An empty name is skipped because File(path, "") names the directory itself,
                    // which would count as a hit whenever the directory exists. The first hit
                    // returns at once.
                    if (name.isNotEmpty() && File(path, name).exists()) {
                        return true
                    }
                }
            }
            // Reached only when neither the tags nor any path-and-name pair matched.
            return false
        }
    }
}
