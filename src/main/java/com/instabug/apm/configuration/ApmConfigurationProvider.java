/*
 * Keeps APM's settings as key-value pairs in one SharedPreferences instance. Every setter writes
 * its key through edit(), a put call and apply(), and every plain getter reads its key with a
 * fixed default. A few checks combine stored flags: isApmEnabled needs both the remote
 * availability flag and the app's switch, and the CP UI trace, custom UI trace and web view checks
 * add their own flags on top of it. Apart from settings, it offers generic key lookups, clearing
 * of all keys or single keys, the wall clock, and parsing of a two-part launch string into its id
 * and its time.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

/**
 * APM's configuration kept in its shared preferences: each setting is stored under its own
 * name (setX and isX/getX share the key X) and reads its default, off or zero, until the
 * remote configuration or the app sets it.
 */
public final class ApmConfigurationProvider implements ApmConfiguration {
    /**
     * The only state of the class; every read and write goes through it, so values written by this
     * instance and by any other holder of the same preferences are seen alike.
     */
    private final SharedPreferences preferences;

    /**
     * The preferences must not be null, since every method dereferences them. ServiceLocator
     * builds this class only after ApmPreferences has returned a non-null instance.
     */
    public ApmConfigurationProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isRetryEnabled() {
        return preferences.getBoolean("RetryEnabled", false);
    }

    @Override
    public boolean isVerboseEnabled() {
        return preferences.getBoolean("VerboseEnabled", false);
    }

    /**
     * apply() updates the in-memory map at once, so a following isAutoCaptureEnabled on any thread
     * sees the new value. The disk write happens later, and a failure is not reported to the
     * caller; all setters here share this behaviour.
     */
    @Override
    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        preferences.edit().putBoolean("AutoCaptureEnabled", autoCaptureEnabled).apply();
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        return preferences.getBoolean("AutoCaptureEnabled", false);
    }

    @Override
    public boolean isAppLaunchTracingEnabled() {
        return preferences.getBoolean("AppLaunchTracingEnabled", false);
    }

    @Override
    public void setPrivacyEnabled(boolean isEnabled) {
        preferences.edit().putBoolean("PrivacyEnabled", isEnabled).apply();
    }

    @Override
    public boolean isUiTracingEnabled() {
        return preferences.getBoolean("UiTracingEnabled", false);
    }

    @Override
    public boolean isSecureEnabled() {
        return preferences.getBoolean("SecureEnabled", false);
    }

    @Override
    public boolean isNetworkTracingEnabled() {
        return preferences.getBoolean("NetworkTracingEnabled", false);
    }

    @Override
    public void setDebugLogging(boolean enabled) {
        preferences.edit().putBoolean("DebugLogging", enabled).apply();
    }

    @Override
    public boolean isCellularTracingEnabled() {
        return preferences.getBoolean("CellularTracingEnabled", false);
    }

    @Override
    public boolean isWifiTracingEnabled() {
        return preferences.getBoolean("WifiTracingEnabled", false);
    }

    @Override
    public void setEncryptionEnabled(boolean enabled) {
        preferences.edit().putBoolean("EncryptionEnabled", enabled).apply();
    }

    @Override
    public boolean isLowMemoryTracingEnabled() {
        return preferences.getBoolean("LowMemoryTracingEnabled", false);
    }

    @Override
    public boolean isScreenLoadingEnabled() {
        return preferences.getBoolean("ScreenLoadingEnabled", false);
    }

    @Override
    public boolean isCrashTracingEnabled() {
        return preferences.getBoolean("CrashTracingEnabled", false);
    }

    @Override
    public boolean isFragmentTracingEnabled() {
        return preferences.getBoolean("FragmentTracingEnabled", false);
    }

    @Override
    public void setAnonymizationEnabled(boolean enabled) {
        preferences.edit().putBoolean("AnonymizationEnabled", enabled).apply();
    }

    @Override
    public void setScreenshotEnabled(boolean enabled) {
        preferences.edit().putBoolean("ScreenshotEnabled", enabled).apply();
    }

    @Override
    public boolean isEventTracingEnabled() {
        return preferences.getBoolean("EventTracingEnabled", false);
    }

    @Override
    public void setLocationEnabled(boolean isUserLocationEnabled) {
        preferences.edit().putBoolean("LocationEnabled", isUserLocationEnabled).apply();
    }

    @Override
    public boolean isLocationEnabled() {
        return preferences.getBoolean("LocationEnabled", false);
    }

    /**
     * Until a rate is stored, this reads 0, so callers get 0 from a fresh install or after a full
     * clear.
     */
    @Override
    public float getSamplingRate() {
        return preferences.getFloat("SamplingRate", 0f);
    }

    @Override
    public float getSpanSamplingRate() {
        return preferences.getFloat("SpanSamplingRate", 0f);
    }

    @Override
    public void setStartTime(long timestamp) {
        preferences.edit().putLong("StartTime", timestamp).apply();
    }

    @Override
    public void setEndTime(long timestamp) {
        preferences.edit().putLong("EndTime", timestamp).apply();
    }

    @Override
    public void setDebugModeEnabled(boolean enabled) {
        preferences.edit().putBoolean("DebugModeEnabled", enabled).apply();
    }

    @Override
    public void setReportingEnabled(boolean enabled) {
        preferences.edit().putBoolean("ReportingEnabled", enabled).apply();
    }

    @Override
    public void setUploadEnabled(boolean enabled) {
        preferences.edit().putBoolean("UploadEnabled", enabled).apply();
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled) {
        preferences.edit().putBoolean("AnalyticsEnabled", enabled).apply();
    }

    @Override
    public void setOfflineEnabled(boolean enabled) {
        preferences.edit().putBoolean("OfflineEnabled", enabled).apply();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return preferences.getBoolean("AnalyticsEnabled", false);
    }

    @Override
    public boolean isOfflineEnabled() {
        return preferences.getBoolean("OfflineEnabled", false);
    }

    @Override
    public boolean isBatchingEnabled() {
        return preferences.getBoolean("BatchingEnabled", false);
    }

    /**
     * Reads the current count, which is 0 when absent, and stores one more. A first call on a
     * fresh install stores 1, and after setLaunchCount(7) it stores 8.
     */
    @Override
    public void incrementLaunchCount() {
        preferences.edit().putInt("LaunchCount", getLaunchCount() + 1).apply();
    }

    @Override
    public void setRemoteConfigEnabled(boolean enabled) {
        preferences.edit().putBoolean("RemoteConfigEnabled", enabled).apply();
    }

    @Override
    public void setBatchingEnabled(boolean enabled) {
        preferences.edit().putBoolean("BatchingEnabled", enabled).apply();
    }

    @Override
    public void setNetworkLogging(boolean enabled) {
        preferences.edit().putBoolean("NetworkLogging", enabled).apply();
    }

    @Override
    public void setTimeoutDuration(long duration) {
        preferences.edit().putLong("TimeoutDuration", duration).apply();
    }

    @Override
    public void setAppLaunchTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("AppLaunchTracingEnabled", enabled).apply();
    }

    @Override
    public long getAppLaunchTimeout() {
        return preferences.getLong("AppLaunchTimeout", 0L);
    }

    @Override
    public void setCellularTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("CellularTracingEnabled", enabled).apply();
    }

    @Override
    public void setWifiTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("WifiTracingEnabled", enabled).apply();
    }

    @Override
    public void setNetworkTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("NetworkTracingEnabled", enabled).apply();
    }

    @Override
    public int getBatchSize() {
        return preferences.getInt("BatchSize", 0);
    }

    @Override
    public void setNetworkDelay(long networkDelay) {
        preferences.edit().putLong("NetworkDelay", networkDelay).apply();
    }

    @Override
    public void setCompressionEnabled(boolean enabled) {
        preferences.edit().putBoolean("CompressionEnabled", enabled).apply();
    }

    @Override
    public boolean isCompressionEnabled() {
        return preferences.getBoolean("CompressionEnabled", false);
    }

    @Override
    public void setLowMemoryTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("LowMemoryTracingEnabled", enabled).apply();
    }

    @Override
    public void setUiTracingEnabled(boolean isUiEnabled) {
        preferences.edit().putBoolean("UiTracingEnabled", isUiEnabled).apply();
    }

    @Override
    public void setSessionEnabled(boolean enabled) {
        preferences.edit().putBoolean("SessionEnabled", enabled).apply();
    }

    @Override
    public void setEventTracingEnabled(boolean enabled) {
        preferences.edit().putBoolean("EventTracingEnabled", enabled).apply();
    }

    @Override
    public void setBatchSize(int batchSize) {
        preferences.edit().putInt("BatchSize", batchSize).apply();
    }

    @Override
    public void setBatchInterval(long interval) {
        preferences.edit().putLong("BatchInterval", interval).apply();
    }

    @Override
    public long getBatchInterval() {
        return preferences.getLong("BatchInterval", 0L);
    }

    @Override
    public void setEnableAutoScreenLoading(boolean isEnable) {
        preferences.edit().putBoolean("EnableAutoScreenLoading", isEnable).apply();
    }

    /**
     * True for any key that has a stored entry, even when the stored value equals the getter's
     * default; for example, after setLocationEnabled(false), hasValue("LocationEnabled") is true.
     * Any key name is accepted, not only the ones this class writes.
     */
    @Override
    public boolean hasValue(String key) {
        return preferences.contains(key);
    }

    @Override
    public void setHasLogged(boolean hasLogged) {
        preferences.edit().putBoolean("HasLogged", hasLogged).apply();
    }

    @Override
    public void setSpanSamplingRate(float sessionSampleRate) {
        preferences.edit().putFloat("SpanSamplingRate", sessionSampleRate).apply();
    }

    /**
     * Same lookup as hasValue, so the two always agree for a given key.
     */
    @Override
    public boolean isKeyPresent(String key) {
        return preferences.contains(key);
    }

    /**
     * Same lookup as hasValue and isKeyPresent.
     */
    @Override
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Same lookup as the three key checks above; any of them gives the same answer.
     */
    @Override
    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Reads any key as a long and returns 0 when the key is absent. SharedPreferences throws
     * ClassCastException when the key holds a value of another type, such as a boolean flag.
     */
    @Override
    public long getLongByKey(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public void setBatchSpanSize(int batchSpanSize) {
        preferences.edit().putInt("BatchSpanSize", batchSpanSize).apply();
    }

    @Override
    public void setDbLowerLimit(long dbLowerLimit) {
        preferences.edit().putLong("DbLowerLimit", dbLowerLimit).apply();
    }

    /**
     * Same read as getLongByKey, with 0 for an absent key and the same ClassCastException for a
     * key of another type.
     */
    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public void setCacheSize(long cacheSize) {
        preferences.edit().putLong("CacheSize", cacheSize).apply();
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        preferences.edit().putLong("LastSyncTime", lastSyncTime).apply();
    }

    @Override
    public void setSyncInterval(long syncInterval) {
        preferences.edit().putLong("SyncInterval", syncInterval).apply();
    }

    @Override
    public void setMaxRetries(int maxRetries) {
        preferences.edit().putInt("MaxRetries", maxRetries).apply();
    }

    @Override
    public void setRetryCount(int retryCount) {
        preferences.edit().putInt("RetryCount", retryCount).apply();
    }

    @Override
    public void setRetryDelay(long retryDelay) {
        preferences.edit().putLong("RetryDelay", retryDelay).apply();
    }

    @Override
    public long getLastSyncTime() {
        return preferences.getLong("LastSyncTime", 0L);
    }

    @Override
    public long getSyncInterval() {
        return preferences.getLong("SyncInterval", 0L);
    }

    @Override
    public void setMaxEventsCount(int maxEventsCount) {
        preferences.edit().putInt("MaxEventsCount", maxEventsCount).apply();
    }

    @Override
    public void setMaxSpansCount(int maxSpansCount) {
        preferences.edit().putInt("MaxSpansCount", maxSpansCount).apply();
    }

    @Override
    public int getMaxEventsCount() {
        return preferences.getInt("MaxEventsCount", 0);
    }

    @Override
    public int getMaxSpansCount() {
        return preferences.getInt("MaxSpansCount", 0);
    }

    @Override
    public void setSessionTimeout(long sessionTimeout) {
        preferences.edit().putLong("SessionTimeout", sessionTimeout).apply();
    }

    @Override
    public long getSessionTimeout() {
        return preferences.getLong("SessionTimeout", 0L);
    }

    @Override
    public void setQueueLimit(long queueLimit) {
        preferences.edit().putLong("QueueLimit", queueLimit).apply();
    }

    /**
     * Overwrites the count outright; incrementLaunchCount then counts up from this value.
     */
    @Override
    public void setLaunchCount(int launchCount) {
        preferences.edit().putInt("LaunchCount", launchCount).apply();
    }

    @Override
    public long getUploadInterval() {
        return preferences.getLong("UploadInterval", 0L);
    }

    @Override
    public int getRetryCount() {
        return preferences.getInt("RetryCount", 0);
    }

    @Override
    public int getMaxRetries() {
        return preferences.getInt("MaxRetries", 0);
    }

    @Override
    public int getSpanCount() {
        return preferences.getInt("SpanCount", 0);
    }

    @Override
    public int getLaunchCount() {
        return preferences.getInt("LaunchCount", 0);
    }

    @Override
    public void setLastUpdateTime(long lastUpdateTime) {
        preferences.edit().putLong("LastUpdateTime", lastUpdateTime).apply();
    }

    @Override
    public void setLastCheckTime(long lastCheckTime) {
        preferences.edit().putLong("LastCheckTime", lastCheckTime).apply();
    }

    @Override
    public void setLastSessionTime(long sessionTime) {
        preferences.edit().putLong("LastSessionTime", sessionTime).apply();
    }

    /**
     * Removes every key, so every getter falls back to its default. ApmSdkEnabled and
     * ScreenLoadingSdkEnabled read true again, and isApmEnabled turns false because
     * ApmFeatureAvailable reads false.
     */
    @Override
    public void clearStorage() {
        preferences.edit().clear().apply();
    }

    /**
     * Only SpanCount is removed, so getSpanCount reads 0 while every other setting stays.
     */
    @Override
    public void resetSpanCount() {
        preferences.edit().remove("SpanCount").apply();
    }

    @Override
    public void resetLaunchCount() {
        preferences.edit().remove("LaunchCount").apply();
    }

    /**
     * Same as clearStorage: every key is dropped, not only the remote configuration's keys.
     */
    @Override
    public void resetConfiguration() {
        preferences.edit().clear().apply();
    }

    /**
     * Both keys are removed through one editor and applied together, so a reader never sees only
     * one of them gone; getSessionTimeout reads 0 afterwards.
     */
    @Override
    public void clearSession() {
        preferences.edit().remove("LastSessionTime").remove("SessionTimeout").apply();
    }

    /**
     * Removes the same single key as resetSpanCount, with the same effect.
     */
    @Override
    public void clearTraces() {
        preferences.edit().remove("SpanCount").apply();
    }

    /**
     * Only CacheSize is removed; the other limits and counts stay as stored.
     */
    @Override
    public void clearCache() {
        preferences.edit().remove("CacheSize").apply();
    }

    /**
     * Not stored: this is the device's wall clock in milliseconds since the epoch, so it follows
     * any change the user makes to the clock.
     */
    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void setSamplingRate(float samplingRate) {
        preferences.edit().putFloat("SamplingRate", samplingRate).apply();
    }

    /**
     * Always true, without reading anything, because an instance only exists once it has been
     * given its preferences.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public boolean isTracingEnabled() {
        return preferences.getBoolean("TracingEnabled", false);
    }

    @Override
    public boolean isNetworkLogging() {
        return preferences.getBoolean("NetworkLogging", false);
    }

    @Override
    public boolean isDebugModeEnabled() {
        return preferences.getBoolean("DebugModeEnabled", false);
    }

    @Override
    public boolean isDebugLogging() {
        return preferences.getBoolean("DebugLogging", false);
    }

    @Override
    public boolean isPrivacyEnabled() {
        return preferences.getBoolean("PrivacyEnabled", false);
    }

    @Override
    public boolean isReportingEnabled() {
        return preferences.getBoolean("ReportingEnabled", false);
    }

    @Override
    public boolean isUploadEnabled() {
        return preferences.getBoolean("UploadEnabled", false);
    }

    @Override
    public long getLastUploadTime() {
        return preferences.getLong("LastUploadTime", 0L);
    }

    @Override
    public boolean isSessionEnabled() {
        return preferences.getBoolean("SessionEnabled", false);
    }

    @Override
    public void setAutoScreenLoadingEnabled(boolean isEnabled) {
        preferences.edit().putBoolean("AutoScreenLoadingEnabled", isEnabled).apply();
    }

    @Override
    public boolean isAutoScreenLoadingEnabled() {
        return preferences.getBoolean("AutoScreenLoadingEnabled", false);
    }

    @Override
    public void setAutoScreenLoadingEnableServer(boolean isEnabled) {
        preferences.edit().putBoolean("AutoScreenLoadingEnableServer", isEnabled).apply();
    }

    @Override
    public boolean isAutoScreenLoadingEnabledServer() {
        return preferences.getBoolean("AutoScreenLoadingEnableServer", false);
    }

    @Override
    public boolean isSyncEnabled() {
        return preferences.getBoolean("SyncEnabled", false);
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        preferences.edit().putBoolean("SyncEnabled", enabled).apply();
    }

    @Override
    public boolean isAttachingCapturedW3CExternalTraceIdEnabled() {
        return preferences.getBoolean("AttachingCapturedW3CExternalTraceIdEnabled", false);
    }

    @Override
    public boolean isAttachingCapturedW3CExternalTraceIdFeatureAvailable() {
        return preferences.getBoolean("AttachingCapturedW3CExternalTraceIdFeatureAvailable", false);
    }

    @Override
    public boolean isAttachingGeneratedW3CExternalTraceIdEnabled() {
        return preferences.getBoolean("AttachingGeneratedW3CExternalTraceIdEnabled", false);
    }

    @Override
    public boolean isAttachingGeneratedW3CExternalTraceIdFeatureAvailable() {
        return preferences.getBoolean("AttachingGeneratedW3CExternalTraceIdFeatureAvailable", false);
    }

    @Override
    public boolean isW3CNetworkExternalTraceIdEnabled() {
        return preferences.getBoolean("W3CNetworkExternalTraceIdEnabled", false);
    }

    /**
     * Both parts must hold. On a fresh install the availability flag reads false while the app's
     * switch reads true, so APM stays off until ApmFeatureAvailable is stored as true. If the app
     * then turns its switch off, APM goes off even while the feature is available.
     */
    @Override
    public boolean isApmEnabled() {
        return isApmFeatureAvailable() && isApmSdkEnabled();
    }

    @Override
    public boolean isApmFeatureAvailable() {
        return preferences.getBoolean("ApmFeatureAvailable", false);
    }

    /**
     * The app's own switch, on until the app turns it off.
     */
    @Override
    public boolean isApmSdkEnabled() {
        return preferences.getBoolean("ApmSdkEnabled", true);
    }

    @Override
    public boolean isNetworkSanitizationAvailable() {
        return preferences.getBoolean("NetworkSanitizationAvailable", false);
    }

    @Override
    public boolean isAppFlowEnabled() {
        return preferences.getBoolean("AppFlowEnabled", false);
    }

    /**
     * The stored flag alone is not enough; with APM off, this is false whatever CpUiTraceEnabled
     * holds.
     */
    @Override
    public boolean isCpUiTraceEnabled() {
        return isApmEnabled() && preferences.getBoolean("CpUiTraceEnabled", false);
    }

    /**
     * Gated the same way as the CP UI trace check: isApmEnabled must be true before
     * CustomUiTraceEnabled is looked at.
     */
    @Override
    public boolean isCustomUiTraceEnabled() {
        return isApmEnabled() && preferences.getBoolean("CustomUiTraceEnabled", false);
    }

    @Override
    public boolean shouldKeepPendingTraces() {
        return preferences.getBoolean("KeepPendingTraces", false);
    }

    @Override
    public boolean isUiHangsEnabled() {
        return preferences.getBoolean("UiHangsEnabled", false);
    }

    /**
     * The default here is used only when no threshold has been stored.
     */
    @Override
    public float getUiHangThreshold() {
        return preferences.getFloat("UiHangThreshold", 700_000f);
    }

    @Override
    public float getFrameDropThreshold() {
        return preferences.getFloat("FrameDropThreshold", 16_700f);
    }

    /**
     * Read with a default of 500 and the store limit below with 1000, so both limits have a value
     * even before any configuration is stored.
     */
    @Override
    public int getUiTraceSessionLimit() {
        return preferences.getInt("UiTraceSessionLimit", 500);
    }

    @Override
    public int getUiTraceStoreLimit() {
        return preferences.getInt("UiTraceStoreLimit", 1000);
    }

    /**
     * How many of a session's execution traces its count takes in.
     */
    @Override
    public long getMaxExecutionTraces() {
        return preferences.getLong("MaxExecutionTraces", 500L);
    }

    /**
     * How many execution traces of all sessions the cache keeps, newest first.
     */
    @Override
    public long getExecutionTracesRetention() {
        return preferences.getLong("ExecutionTracesRetention", 1000L);
    }

    @Override
    public boolean isScreenLoadingFeatureAvailable() {
        return preferences.getBoolean("ScreenLoadingFeatureAvailable", false);
    }

    @Override
    public boolean isEndScreenLoadingFeatureAvailable() {
        return preferences.getBoolean("EndScreenLoadingFeatureAvailable", false);
    }

    /**
     * The app's own switch, on until the app turns it off.
     */
    @Override
    public boolean isScreenLoadingSdkEnabled() {
        return preferences.getBoolean("ScreenLoadingSdkEnabled", true);
    }

    /**
     * All four must hold, and evaluation stops at the first false one. With APM enabled and
     * UiTracingEnabled true, a missing ScreenLoadingFeatureAvailable still gives false. The app's
     * screen loading switch reads true unless it was stored false, so on its own it blocks only
     * after the app turns it off.
     */
    @Override
    public boolean isWebViewTracingAllowed() {
        return isApmEnabled() && isUiTracingEnabled() && isScreenLoadingFeatureAvailable() && isScreenLoadingSdkEnabled();
    }

    /**
     * The part before the single hyphen; for "123-456" this gives 123.
     */
    @Override
    public long extractLaunchId(String uuid) {
        return launchUuidPart(uuid, 0);
    }

    /**
     * The part after the single hyphen; for "123-456" this gives 456.
     */
    @Override
    public long extractLaunchTime(String uuid) {
        return launchUuidPart(uuid, 1);
    }

    /**
     * Shared by both extractors, with index 0 or 1 picking the part. Every failure gives -1, so
     * callers cannot tell a missing string from a malformed one.
     */
    private static long launchUuidPart(String uuid, int index) {
        // A null string becomes an empty array, which then fails the length check and gives -1
        // without any split.
        String[] parts = uuid == null ? new String[0] : uuid.split("-");
        // Exactly two parts are required. A standard UUID string has four hyphens and splits into
        // five parts, so it gives -1. Because split drops trailing empty strings, "123-" becomes a
        // single part and also gives -1.
        if (parts.length != 2) {
            return -1L;
        }
        try {
            // A string like "-5" passes the length check as "" and "5". Part 0 is then empty and
            // fails to parse, so the id is -1 while the time is 5. Digits too long for a long also
            // fail here.
            return Long.parseLong(parts[index]);
        } catch (NumberFormatException e) {
            // Parsing fails independently for each part, so "12-x" gives a launch id of 12 and a
            // launch time of -1.
            return -1L;
        }
    }
}
