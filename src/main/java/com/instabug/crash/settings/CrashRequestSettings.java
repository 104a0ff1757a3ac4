package com.instabug.crash.settings;

import com.instabug.library.networkv2.limitation.RateLimitationSettings;

/**
 * What a crash upload records: the rate limit state and the time of the last sync.
 */
public interface CrashRequestSettings extends RateLimitationSettings {
    void setLastSyncTime(long time);
}
