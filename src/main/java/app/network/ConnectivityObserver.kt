/*
 * Tracks connectivity through the CONNECTIVITY_ACTION broadcast, using the filter that
 * createIntentFilter supplies to the base receiver. Each matching broadcast recomputes the active
 * network state and passes it to updateState, which notifies listeners only when the value
 * changes. currentState queries the ConnectivityManager afresh on every read and is not cached.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import executor.AppExecutors
import logging.Logger

class ConnectivityObserver(context: Context, appExecutors: AppExecutors) : BroadcastNetworkObserver(context, appExecutors) {

    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val currentState: Any?
        get() = activeNetworkState(connectivityManager)

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onReceive(intent: Intent) {
        val action = intent.action
        if(action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NETWORK_STATE_TAG, "Network broadcast received")
            updateState(activeNetworkState(connectivityManager))
        }
    }
}
