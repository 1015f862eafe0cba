/*
 * Base class for network-state observers: subclasses supply currentState and start or stop
 * tracking, then push new values through updateState. updateState stores the value under lock and
 * posts listener callbacks to the main thread, using a LinkedHashSet of listeners that keeps
 * registration order and holds no duplicates.
 */
package app.network

import android.content.Context
import executor.AppExecutors
import executor.DefaultAppExecutors
import java.util.LinkedHashSet

abstract class NetworkObserver(context: Context, val appExecutors: AppExecutors) {

    val appContext: Context = context.applicationContext
    val lock = Any()
    val listeners = LinkedHashSet<StateListener>()
    var lastValue: Any? = null

    /**
     * Requires appExecutors to be a DefaultAppExecutors, since the cast below throws otherwise.
     * While lastValue is null, even a null newState triggers another notification.
     */
    fun updateState(newState: Any?) = synchronized(lock) {
        if (lastValue == null || lastValue != newState) {
            lastValue = newState
            // Copying the listeners lets the callbacks run on the main thread without iterating
            // the live set, which can change once the lock is released.
            val snapshot = listeners.toList()

            // Listeners are notified on the main thread with the latest stored state
            (appExecutors as DefaultAppExecutors).mainThreadExecutor.execute {
                for (listener in snapshot) {
                    listener.onStateChanged(lastValue)
                }
            }
        }
    }

    abstract val currentState: Any?

    abstract fun startTracking()

    abstract fun stopTracking()
}
