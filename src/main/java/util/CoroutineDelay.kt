/*
 * Suspends the caller for the given milliseconds without blocking its thread.
 */
package util

/** The short pause the loaders take before a request (kotlinx delay). */
object CoroutineDelay {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
