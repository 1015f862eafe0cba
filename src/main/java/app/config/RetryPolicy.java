/*
 * Immutable retry settings: a retry count, an on/off flag and a timeout in milliseconds, fixed at
 * construction.
 */
package app.config;

public final class RetryPolicy {

    public final int retryCount;
    public final boolean enabled;
    public final int timeoutMillis;

    public RetryPolicy(int retryCount, boolean enabled, int timeoutMillis) {
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }
}
