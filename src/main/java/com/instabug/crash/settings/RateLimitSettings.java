package com.instabug.crash.settings;

import com.instabug.library.networkv2.limitation.RateLimitationSettings;

/**
 * Thin facade over RateLimitStore; every read falls back to a neutral value and every write is
 * dropped whenever the store instance is null.
 */
public class RateLimitSettings implements CrashRequestSettings {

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


    /**
     * Swaps in a fresh instance and resets the store under the class lock, so getInstance never
     * sees one without the other.
     */
    public static void reset() {
        synchronized (RateLimitSettings.class) {
            instance = new RateLimitSettings();
            RateLimitStore.reset();
        }
    }

    /**
     * Clears state, store and instance together; the next getInstance builds a new facade, and
     * store reads return defaults until the store is recreated.
     */
    public static void release() {
        synchronized (RateLimitSettings.class) {
            RateLimitState.clearInstance();
            RateLimitStore.release();
            instance = null;
        }
    }

    public long getLastRequestStartedAt() {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                return RateLimitStore.getInstance().getLastRequestStartedAt();
            }
        }
        // With no store available, -1 stands for "no request recorded".
        return -1L;
    }


    public boolean isThrottled() {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                return RateLimitStore.getInstance().isThrottled();
            }
        }
        // With no store, callers read "not throttled".
        return false;
    }


    @Override
    public boolean isRateLimited() {
        synchronized (this) {
            // The store is fetched again below rather than through this local, so a concurrent
            // release can still yield null there.
            final RateLimitStore rateLimitStore = RateLimitStore.getInstance();
            if (rateLimitStore != null) {
                final long limitedSinceDate = RateLimitStore
                        .getInstance()
                        .getLimitedSince();
                final long limitedUntilDate = RateLimitStore
                        .getInstance()
                        .getLimitedUntil();
                long now = System.currentTimeMillis();

                // Limited only strictly between the two bounds; a zero bound means unset, so it
                // never counts as limited. Example: since 1000, until 5000, now 5000 gives false.
                return !(limitedSinceDate == 0 || limitedUntilDate == 0
                        || (now <= limitedSinceDate
                        || now >= limitedUntilDate));


            }
        }
        return false;
    }


    @Override
    public void setLastRequestStartedAt(long requestStartedAt) {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                RateLimitStore.getInstance().setLastRequestStartedAt(requestStartedAt);
            }
        }
    }

    @Override
    public void setLimitedUntil(int retryAfter) {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                // retryAfter is passed through unchanged; how it becomes a time is up to the
                // store.
                RateLimitStore.getInstance().setLimitedUntil(retryAfter);
            }
        }
    }


    public void setRetryAt(long retryAt) {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                RateLimitStore.getInstance().setRetryAt(retryAt);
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
            if (RateLimitStore.getInstance() != null) {
                RateLimitStore.getInstance().setThrottled(value);
            }
        }
    }

    @Override
    public void setLastSyncTime(long time) {
        synchronized (this) {
            if (RateLimitStore.getInstance() != null) {
                RateLimitStore.getInstance().setLastSyncTime(time);
            }
        }
    }
}
