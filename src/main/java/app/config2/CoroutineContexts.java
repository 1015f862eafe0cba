/*
 * Hands out coroutine contexts from kotlinx Dispatchers. The default and IO dispatchers are held
 * in lazies that resolve on first use, and io and background return those. dispatcher reads
 * Dispatchers.getMain directly on each call.
 */
package app.config2;

import kotlin.coroutines.CoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineContexts {
    /**
     * LazyKt.lazy uses synchronized initialization, so concurrent first calls all get one value.
     */
    private final Lazy<CoroutineContext> defaultContext = LazyKt.lazy(Dispatchers::getDefault);
    private final Lazy<CoroutineContext> ioContext = LazyKt.lazy(Dispatchers::getIO);

    public CoroutineContexts() {
        LazyKt.lazy(Dispatchers::getMain);
    }

    public final CoroutineContext getIoContext() {
        return ioContext.getValue();
    }

    public final CoroutineContext getDefaultContext() {
        return defaultContext.getValue();
    }

    /** The IO context (callers: dispatchers().io()). */
    public final CoroutineContext io() {
        return getIoContext();
    }

    /** The main (UI) context (callers: CoroutineContexts().dispatcher()). */
    public final CoroutineContext dispatcher() {
        return Dispatchers.getMain();
    }

    /** The default (background) context. */
    public final CoroutineContext background() {
        return getDefaultContext();
    }
}
