/*
 * Wraps the "instabug_crash" SharedPreferences in a lazily made singleton. getInstance returns
 * null until the SDK has an application context. reset clears the rate-limit keys but keeps the
 * last sync time. release drops the instance so the next call rebuilds it. Setters use apply, so
 * new values are visible in memory at once while the disk write happens later. Unset values read
 * as 0 or false.
 */
package com.instabug.crash.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

/**
 * The crash requests' rate limit and sync times, kept in the crash reporting preferences. There
 * is none while the SDK has no application context.
 */
public final class RateLimitStore {
    private static final String PREFERENCES = "instabug_crash";
    private static final String LAST_REQUEST_STARTED_AT = "last_crash_request_started_at";
    private static final String LIMITED_SINCE = "crashes_rate_limited_since";
    private static final String LIMITED_UNTIL = "crashes_rate_limited_until";
    private static final String RETRY_AT = "crashes_retry_at";
    private static final String THROTTLED = "crashes_throttled";
    private static final String LAST_SYNC_TIME = "last_crashes_sync_time";

    /**
     * Null until a context exists; the static methods guard it with the class lock.
     */
    private static RateLimitStore instance;

    private final SharedPreferences preferences;

    private RateLimitStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized RateLimitStore getInstance() {
        // While there is no context it stays null, and each later call tries again.
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                instance = new RateLimitStore(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
            }
        }
        return instance;
    }

    /** Forgets every recorded value. */
    public static synchronized void reset() {
        // Goes through getInstance, so it may create the instance. When there is still no context,
        // it does nothing.
        RateLimitStore store = getInstance();
        if (store != null) {
            // LAST_SYNC_TIME is not in this list, so the sync time outlives a reset.
            store.preferences.edit().remove(LAST_REQUEST_STARTED_AT).remove(LIMITED_SINCE).remove(LIMITED_UNTIL)
                    .remove(RETRY_AT).remove(THROTTLED).apply();
        }
    }

    /** Drops the instance; the next getInstance makes a new one. */
    public static synchronized void release() {
        // The stored preferences are left as they are.
        instance = null;
    }

    public long getLastRequestStartedAt() {
        // 0 means no request start has been recorded.
        return preferences.getLong(LAST_REQUEST_STARTED_AT, 0L);
    }

    public void setLastRequestStartedAt(long time) {
        preferences.edit().putLong(LAST_REQUEST_STARTED_AT, time).apply();
    }

    public long getLimitedSince() {
        return preferences.getLong(LIMITED_SINCE, 0L);
    }

    public long getLimitedUntil() {
        return preferences.getLong(LIMITED_UNTIL, 0L);
    }

    /**
     * The limit runs from the start of the request the server refused, for the seconds it gave.
     */
    public void setLimitedUntil(int retryAfterSeconds) {
        // Example: a request started at 1,000,000 ms with 60 seconds given stores since=1,000,000
        // and until=1,060,000.
        long since = getLastRequestStartedAt();
        // With no recorded start, the limit runs from now instead.
        if (since == 0L) {
            since = System.currentTimeMillis();
        }
        // Multiplying by 1000L does the arithmetic in long, so large second counts do not overflow
        // int.
        preferences.edit().putLong(LIMITED_SINCE, since)
                .putLong(LIMITED_UNTIL, since + retryAfterSeconds * 1000L).apply();
    }

    public long getRetryAt() {
        return preferences.getLong(RETRY_AT, 0L);
    }

    public void setRetryAt(long retryAt) {
        preferences.edit().putLong(RETRY_AT, retryAt).apply();
    }

    public boolean isThrottled() {
        return preferences.getBoolean(THROTTLED, false);
    }

    public void setThrottled(boolean throttled) {
        preferences.edit().putBoolean(THROTTLED, throttled).apply();
    }

    public long getLastSyncTime() {
        return preferences.getLong(LAST_SYNC_TIME, 0L);
    }

    public void setLastSyncTime(long time) {
        // reset does not clear this value.
        preferences.edit().putLong(LAST_SYNC_TIME, time).apply();
    }
}
