package app.config2;

import kotlin.coroutines.CoroutineContext;

import lazyutil.LazyFactory;
import lazyutil.LazyValue;

public final class CoroutineContexts {
    public final LazyValue defaultContext = LazyFactory.create(ColorRes.DEFAULT);
    public final LazyValue ioContext = LazyFactory.create(ColorRes.IO);

    public CoroutineContexts() {
        LazyFactory.create(ColorRes.MAIN);
    }

    public final CoroutineContext getIoContext() {
        return (CoroutineContext) ioContext.getValue();
    }

    public final CoroutineContext getDefaultContext() {
        return (CoroutineContext) defaultContext.getValue();
    }
}
