/*
 * Runs a subclass's emitValue against a SafeCollector that wraps the caller's collector and
 * current coroutine context, and releases that collector afterwards even when emission throws.
 */
package app.flow.collect

import app.flow.core.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class AbstractFlowCollector<T> : FlowSource<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector<T>(collector, coroutineContext)
        try {
            emitValue(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun emitValue(collector: SafeCollector<T>)
}
