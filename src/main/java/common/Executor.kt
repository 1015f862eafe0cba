package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs a mapping block and waits for it, so the lists it fills are complete when it returns. */
fun <T> executor(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
