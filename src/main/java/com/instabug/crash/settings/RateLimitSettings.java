/*
 * Keeps a lazily created singleton that forwards crash rate-limit reads and writes to the
 * RateLimitStore singleton and holds the instance lock around each access. Every method fetches
 * the store afresh and, when it is null, ignores the write or returns a fallback (-1 or false).
 * reset swaps in a new instance and resets the store. release also clears RateLimitState and drops
 * this instance, so the next getInstance builds a new one.
 */
package com.instabug.crash.settings;

import com.instabug.library.networkv2.limitation.RateLimitationSettings;

public class RateLimitSettings implements CrashRequestSettings {

    /**
     * Read and written only under the class lock, in getInstance, reset and release.
     */
    private static RateLimitSettings instance;

    private RateLimitSettings() {
    }

    public static RateLimitSettings getInstance() {
        synchronized (RateLimitSettings.class) {
            if (instance == null) {
                instance = new RateLimitSettings();
            }
            return instance;
        }
    }


    public static void reset() {
        synchronized (RateLimitSettings.class) {
            instance = new RateLimitSettings();
            // Runs under the same class lock as the instance swap, so no getInstance call sees the
            // new instance before the store is reset.
            RateLimitStore.reset();
        }
    }

    public static void release() {
        synchronized (RateLimitSettings.class) {
            // Clears the shared enabled state too, which reset leaves untouched.
            RateLimitState.clearInstance();
            RateLimitStore.release();
            instance = null;
        }
    }

    public long getLastRequestStartedAt() {
        // Locks this instance, not the class, so it does not exclude a release running under the
        // class lock.
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                return rateLimitStore.getLastRequestStartedAt();
            }
        }
        // -1 means no store is available, which is distinct from any stored timestamp.
        return -1L;
    }


    public boolean isThrottled() {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                return rateLimitStore.isThrottled();
            }
        }
        return false;
    }


    @Override
    public boolean isRateLimited() {
        synchronized (this) {
            // Both bounds are read through this local, so a concurrent release cannot yield
            // null between the check and the reads.
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                final long limitedSinceDate = rateLimitStore
                        .getLimitedSince();
                final long limitedUntilDate = rateLimitStore
                        .getLimitedUntil();
                long now = System.currentTimeMillis();

                // Limited only when both bounds are nonzero and now lies strictly between them;
                // with since=1000 and until=5000, now=3000 gives true, while now=1000 or now=5000
                // gives false.
                return !(limitedSinceDate == 0 || limitedUntilDate == 0
                        || (now <= limitedSinceDate
                        || now >= limitedUntilDate));


            }
        }
        // Without a store, crash requests are never treated as rate limited.
        return false;
    }


    @Override
    public void setLastRequestStartedAt(long requestStartedAt) {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            // When the store is null, as after release, the write is dropped without error.
            if (rateLimitStore != null) {
                rateLimitStore.setLastRequestStartedAt(requestStartedAt);
            }
        }
    }

    @Override
    public void setLimitedUntil(int retryAfter) {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                rateLimitStore.setLimitedUntil(retryAfter);
            }
        }
    }


    public void setRetryAt(long retryAt) {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                rateLimitStore.setRetryAt(retryAt);
            }
        }
    }

    /**
     * Set isThrottled value in RateLimit
     *
     * @param value: value of isThrottled
     */
    public void setThrottled(boolean value) {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                rateLimitStore.setThrottled(value);
            }
        }
    }

    @Override
    public void setLastSyncTime(long time) {
        synchronized (this) {
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                rateLimitStore.setLastSyncTime(time);
            }
        }
    }
}
