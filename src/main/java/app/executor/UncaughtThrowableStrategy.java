/*
 * Provides the shared default ThreadStrategy, value 19, which makes WorkerThread log uncaught
 * throwables.
 */
package app.executor;

import app.common.ThreadStrategy;

public interface UncaughtThrowableStrategy {
    ThreadStrategy DEFAULT = new ThreadStrategy(19);
}
