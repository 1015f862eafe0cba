package app.flow2

import kotlin.coroutines.resume
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the [channel] is closed and then runs [lastStatement].
 * Must be called from the producer's own coroutine.
 *
 * In case of an exception while waiting, [lastStatement] is still run and the exception is rethrown.
 */

suspend fun awaitClose(channel: ProducerScope<*>, lastStatement: () -> Unit): Unit {
    // The identity check works because a producer's scope is its own Job; calling from any other
    // coroutine fails fast instead of waiting on the wrong channel.
    check(coroutineContext[Job] === channel) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose { cont.resume(Unit) }
        }
    } catch (e: Throwable) {
        // Cleanup runs on cancellation or failure too, then the original exception is rethrown
        // unchanged.
        lastStatement.invoke()
        throw e
    }
    lastStatement.invoke()
}
