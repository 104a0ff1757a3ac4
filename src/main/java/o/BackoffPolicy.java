/*
 * Decides whether a request may be sent, based on HTTP status codes recorded from earlier
 * attempts. recordStatus either clears the failure count or raises it and sets a next-allowed
 * time; shouldAttempt then allows a call when no failure is recorded or that time has passed. Each
 * method that reads or writes this state locks on the instance.
 */
package o;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

class BackoffPolicy {
    private static final long NON_RETRYABLE_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long RETRYABLE_MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30);
    private final Utils clock = Utils.getInstance();
    private int failureCount;
    private long nextAllowedTime;

    public void recordStatus(int status) {
        synchronized (this) {
            if (!isSuccessStatus(status)) {
                this.failureCount++;
                // The count is raised before the delay is computed: a 503 after two earlier
                // failures gives 2^3 = 8 ms plus the jitter value, while a 400 waits 24 hours.
                this.nextAllowedTime = this.clock.currentTimeInMillis() + computeBackoff(status);
            } else {
                reset();
            }
        }
    }

    private void reset() {
        // Only the count is cleared; nextAllowedTime keeps its old value, which shouldAttempt
        // ignores while the count is zero.
        synchronized (this) {
            this.failureCount = 0;
        }
    }

    private long computeBackoff(int status) {
        synchronized (this) {
            if (!isRetryableStatus(status)) {
                return NON_RETRYABLE_DELAY_MILLIS;
            }
            // Exponential backoff with random jitter, capped at the maximum delay
            return (long) Math.min(Math.pow(2.0d, (double) this.failureCount) + ((double) this.clock.getRandomDelayForSyncPrevention()), (double) RETRYABLE_MAX_DELAY_MILLIS);
        }
    }

    public boolean shouldAttempt() {
        boolean z;
        synchronized (this) {
            z = this.failureCount == 0 || this.clock.currentTimeInMillis() > this.nextAllowedTime;
        }
        return z;
    }

    private static boolean isSuccessStatus(int status) {
        // 401 and 404 count as success here, so they reset the backoff instead of delaying the
        // next attempt.
        return (status >= 200 && status < 300) || status == 401 || status == 404;
    }

    private static boolean isRetryableStatus(int status) {
        return status == 429 || (status >= 500 && status < 600);
    }
}
