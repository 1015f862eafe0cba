package app.flow

import app.actions.FallbackAction
import app.logging.AppLogger
import app.network.NetworkLogTags
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a listener on the host's tracker, hands it the current state,
 * then suspends until the producer channel is closed.
 */
class StateSubscribeLambda(private val host: StringArrayToken) : suspend (ProducerScope<Any?>) -> Unit {
    /**
     * The listener is added and the initial state is read under the tracker lock, so a concurrent
     * subscriber cannot start tracking twice or miss the first state.
     */
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = GroupAdapter(host, scope)
        val tracker = host.networkObserver
        synchronized(tracker.lock) {
            // A listener that is already registered is not handed the state again.
            if (tracker.listeners.add(listener)) {
                // The first listener reads the initial state and starts tracking
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readState()
                    AppLogger.get().debug(
                        NetworkLogTags.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                    )
                    tracker.startTracking()
                }
                // Every new listener gets the current state at once rather than waiting for the
                // next change.
                listener.onStateChanged(tracker.currentState)
            }
        }
        // Suspends until the channel closes; the action handed over then runs to undo the
        // registration.
        scope.awaitClose(FallbackAction(1, host, listener))
    }
}
