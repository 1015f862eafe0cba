/*
 * Wraps a ThreadPoolExecutor as an ExecutorService, and each overridden method, toString included,
 * forwards straight to it unchanged. newAnimationExecutor builds that pool with no core threads, a
 * cap taken from the processor count, a ten-second idle timeout and a priority-ordered queue. Its
 * threads come from a NamedThreadFactory named animation with strict mode on. The processor count
 * is computed once and kept in a static field shared by later calls.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AnimationExecutorService implements ExecutorService {

    /**
     * 10 seconds becomes 10000 ms; with zero core threads, any worker idle this long exits, so an
     * unused pool drops to no threads.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Shared by all instances; 0 means not yet computed, and volatile makes a value written by one
     * thread visible to others.
     */
    public static volatile int cpuCount;
    public final ExecutorService delegate;

    public AnimationExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    public static AnimationExecutorService newAnimationExecutor() {
        if (cpuCount == 0) {
            // Caps at 4: a device reporting 8 processors stores 4, one reporting 2 stores 2; at
            // least 1 is always stored, so this runs once.
            cpuCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        }
        // Maximum pool size is 2 only when the stored count is 4 (8 processors gives 2, 3 gives
        // 1). PriorityBlockingQueue orders by natural ordering, so Runnables given to execute must
        // be Comparable to one another.
        return new AnimationExecutorService(new ThreadPoolExecutor(0, cpuCount >= 4 ? 2 : 1, KEEP_ALIVE_MILLIS, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new NamedThreadFactory("animation", true)));
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
