/*
 * Runs either a pooled task for NamedThreadFactory or a loop over a PriorityTask, chosen by which
 * constructor built the thread. Pooled threads lower their own priority, may turn on strict
 * network checks, run the task and then handle any throwable as the factory's strategy value
 * directs. PriorityTask threads call processNext until it returns false.
 */
package app.executor;

import android.os.StrictMode;
import android.util.Log;

import app.common.ThreadStrategy;

import app.task.PriorityTask;

public final class WorkerThread extends Thread {

    // 0: pooled worker created by NamedThreadFactory, 1: loop over a PriorityTask
    public final int type;
    public final Object target;

    public WorkerThread(PriorityTask r) {
        super("ExoPlayer:SimpleDecoder");
        this.type = 1;
        this.target = r;
    }

    public WorkerThread(NamedThreadFactory wrapped, Runnable runnable, String name) {
        super(runnable, name);
        this.type = 0;
        this.target = wrapped;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Android priorities run from -20 to 19, larger meaning less favoured, so 9 places
                // these workers below default-priority threads.
                android.os.Process.setThreadPriority(9);
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.target;
                if (namedThreadFactory.strictMode) {
                    // Under this policy any network call made on this thread ends the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable t) {
                    // Value 18 drops the throwable, 19 logs it at error level (6) only when the
                    // tag is loggable, and any other value rethrows it wrapped; each path returns
                    // or throws, so control never falls into the default branch.
                    switch (((ThreadStrategy) namedThreadFactory.strategy).value) {
                        case 18:
                            return;
                        case 19:
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                                return;
                            }
                            return;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", t);
                    }
                }
            default:
                PriorityTask priorityTask = (PriorityTask) this.target;
                // Throws NullPointerException here if the task is null, before any processing
                // starts.
                priorityTask.getClass();
                try {
                    // keep processing until the task reports no more work
                    while (priorityTask.processNext()) {
                    }
                } catch (InterruptedException e) {
                    // An interrupt leaves the loop and ends the thread as an unchecked exception.
                    throw new IllegalStateException(e);
                }
        }
    }
}
