/*
 * Answers connectivity questions by asking ConnectivityManager for its active network. All three
 * entry points run the same check, and a null context or a missing service yields false.
 */
package app.files

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity checks through ConnectivityManager: true when the active network is connected.
 */
object NetworkUtils {

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        // A null context short-circuits to a null manager, and no active network gives null info.
        // Both cases end as false through the == true comparison.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isConnected(context)
}
