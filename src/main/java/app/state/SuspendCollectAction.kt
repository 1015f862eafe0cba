package app.state

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] inside the receiving scope.
 */
suspend fun CoroutineScope.SuspendCollectAction(
    block: suspend () -> Unit
) {
    // Runs block directly in the caller's coroutine, with no new coroutine or context switch.
    block()
}
