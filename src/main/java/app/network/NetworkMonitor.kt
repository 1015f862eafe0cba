/*
 * Groups the four network observers the app uses, each built with the application context by
 * default.
 */
package app.network

import android.content.Context
import executor.AppExecutors

class NetworkMonitor @JvmOverloads constructor(
    context: Context,
    appExecutors: AppExecutors,
    val withMeteredState: NetworkObserver = MeteredStateObserver(context.applicationContext, appExecutors),
    val connectionMonitor: ConnectionMonitor = ConnectionMonitor(context.applicationContext, appExecutors),
    val connectionAvailable: NetworkObserver = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) NetworkObserverApi24(context.applicationContext, appExecutors) else ConnectivityObserver(context.applicationContext, appExecutors),
    val connectionAvailableWithTimeout: NetworkObserver = TimeoutObserver(context.applicationContext, appExecutors)
)
