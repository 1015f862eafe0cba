/*
 * Asks NetworkUtils about the application context on every call, so the answer reflects the
 * connection at that moment.
 */
package app.network

import app.files.NetworkUtils
import com.valdevel.core.ValdevelApp

/** Connection check the cached repositories make before each call. */
class ScopedService {
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(ValdevelApp.application)
}
