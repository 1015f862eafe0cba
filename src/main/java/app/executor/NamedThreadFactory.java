/*
 * Creates pool threads as WorkerThreads that hold a reference back to this factory, from which
 * each thread reads the strict-mode flag and the throwable strategy when it runs. The constructor
 * always installs UncaughtThrowableStrategy.DEFAULT as that strategy.
 */
package app.executor;

import app.common.ThreadStrategy;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final UncaughtThrowableStrategy strategy;
    public final boolean strictMode;
    public int nextThreadId;

    public NamedThreadFactory(String name, boolean strictMode) {
        ThreadStrategy uncaughtThrowableStrategy = UncaughtThrowableStrategy.DEFAULT;
        this.name = name;
        this.strategy = uncaughtThrowableStrategy;
        this.strictMode = strictMode;
    }

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        WorkerThread workerThread;
        workerThread = new WorkerThread(this, runnable, "glide-" + this.name + "-thread-" + this.nextThreadId);
        // Incremented under the method's lock, so ids within one factory never repeat: 0, 1, 2 in
        // creation order.
        this.nextThreadId += 1;
        return workerThread;
    }
}
