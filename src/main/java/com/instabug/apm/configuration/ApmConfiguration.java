package com.instabug.apm.configuration;

/**
 * A container for APM configuration
 */
public interface ApmConfiguration {

    /**
     * Reports whether failed work is retried, alongside getMaxRetries, getRetryCount and
     * setRetryDelay.
     */
    boolean isRetryEnabled();

    boolean isVerboseEnabled();

    void setAutoCaptureEnabled(boolean autoCaptureEnabled);

    boolean isAutoCaptureEnabled();

    boolean isAppLaunchTracingEnabled();

    void setPrivacyEnabled(boolean isEnabled);

    boolean isUiTracingEnabled();

    boolean isSecureEnabled();

    boolean isNetworkTracingEnabled();

    void setDebugLogging(boolean enabled);

    boolean isCellularTracingEnabled();

    boolean isWifiTracingEnabled();

    void setEncryptionEnabled(boolean enabled);

    boolean isLowMemoryTracingEnabled();

    boolean isScreenLoadingEnabled();

    boolean isCrashTracingEnabled();

    boolean isFragmentTracingEnabled();

    void setAnonymizationEnabled(boolean enabled);

    void setScreenshotEnabled(boolean enabled);

    boolean isEventTracingEnabled();

    void setLocationEnabled(boolean isUserLocationEnabled);

    boolean isLocationEnabled();

    /**
     * The two sampling rates are separate values; setSpanSamplingRate changes only the span rate.
     */
    float getSamplingRate();

    float getSpanSamplingRate();

    void setStartTime(long timestamp);

    void setEndTime(long timestamp);

    void setDebugModeEnabled(boolean enabled);

    void setReportingEnabled(boolean enabled);

    void setUploadEnabled(boolean enabled);

    void setAnalyticsEnabled(boolean enabled);

    void setOfflineEnabled(boolean enabled);

    boolean isAnalyticsEnabled();

    boolean isOfflineEnabled();

    boolean isBatchingEnabled();

    void incrementLaunchCount();

    void setRemoteConfigEnabled(boolean enabled);

    void setBatchingEnabled(boolean enabled);

    void setNetworkLogging(boolean enabled);

    void setTimeoutDuration(long duration);

    void setAppLaunchTracingEnabled(boolean enabled);

    long getAppLaunchTimeout();

    void setCellularTracingEnabled(boolean enabled);

    void setWifiTracingEnabled(boolean enabled);

    void setNetworkTracingEnabled(boolean enabled);

    int getBatchSize();

    void setNetworkDelay(long networkDelay);

    void setCompressionEnabled(boolean enabled);

    boolean isCompressionEnabled();

    void setLowMemoryTracingEnabled(boolean enabled);

    void setUiTracingEnabled(boolean isUiEnabled);

    void setSessionEnabled(boolean enabled);

    void setEventTracingEnabled(boolean enabled);

    void setBatchSize(int batchSize);

    void setBatchInterval(long interval);

    long getBatchInterval();

    void setEnableAutoScreenLoading(boolean isEnable);

    /**
     * hasValue, isKeyPresent, hasKey and containsKey each take the same key string, and every
     * implementation must answer them for it.
     */
    boolean hasValue(String key);

    void setHasLogged(boolean hasLogged);

    void setSpanSamplingRate(float sessionSampleRate);

    boolean isKeyPresent(String key);

    boolean hasKey(String key);

    boolean containsKey(String key);

    /**
     * getLongByKey and getLong both read a long stored under a key.
     */
    long getLongByKey(String key);

    void setBatchSpanSize(int batchSpanSize);

    void setDbLowerLimit(long dbLowerLimit);

    long getLong(String key);

    void setCacheSize(long cacheSize);

    void setLastSyncTime(long lastSyncTime);

    void setSyncInterval(long syncInterval);

    void setMaxRetries(int maxRetries);

    void setRetryCount(int retryCount);

    void setRetryDelay(long retryDelay);

    long getLastSyncTime();

    long getSyncInterval();

    void setMaxEventsCount(int maxEventsCount);

    void setMaxSpansCount(int maxSpansCount);

    int getMaxEventsCount();

    int getMaxSpansCount();

    void setSessionTimeout(long sessionTimeout);

    long getSessionTimeout();

    void setQueueLimit(long queueLimit);

    void setLaunchCount(int launchCount);

    long getUploadInterval();

    int getRetryCount();

    int getMaxRetries();

    int getSpanCount();

    int getLaunchCount();

    void setLastUpdateTime(long lastUpdateTime);

    void setLastCheckTime(long lastCheckTime);

    void setLastSessionTime(long sessionTime);

    /**
     * The clear and reset methods remove stored state; which of them touches which values is up to
     * each implementation.
     */
    void clearStorage();

    void resetSpanCount();

    void resetLaunchCount();

    void resetConfiguration();

    void clearSession();

    void clearTraces();

    void clearCache();

    long getCurrentTime();

    void setSamplingRate(float samplingRate);

    boolean isInitialized();

    boolean isTracingEnabled();

    boolean isNetworkLogging();

    boolean isDebugModeEnabled();

    boolean isDebugLogging();

    boolean isPrivacyEnabled();

    boolean isReportingEnabled();

    boolean isUploadEnabled();

    long getLastUploadTime();

    boolean isSessionEnabled();

    /**
     * Auto screen loading keeps a local flag and a separate server-side flag, each with its own
     * setter and getter.
     */
    void setAutoScreenLoadingEnabled(boolean isEnabled);

    boolean isAutoScreenLoadingEnabled();

    /**
     * This setter writes only the server-side flag, read back by isAutoScreenLoadingEnabledServer.
     */
    void setAutoScreenLoadingEnableServer(boolean isEnabled);

    boolean isAutoScreenLoadingEnabledServer();

    boolean isSyncEnabled();

    void setSyncEnabled(boolean enabled);

    /**
     * For both captured and generated W3C trace ids, the configuration reports whether the feature
     * is available and, separately, whether attaching is enabled.
     */
    boolean isAttachingCapturedW3CExternalTraceIdEnabled();

    boolean isAttachingCapturedW3CExternalTraceIdFeatureAvailable();

    boolean isAttachingGeneratedW3CExternalTraceIdEnabled();

    boolean isAttachingGeneratedW3CExternalTraceIdFeatureAvailable();

    boolean isW3CNetworkExternalTraceIdEnabled();

    /**
     * APM is on when the remote configuration makes it available and the app has not turned it
     * off.
     */
    boolean isApmEnabled();

    boolean isApmFeatureAvailable();

    boolean isApmSdkEnabled();

    /**
     * Whether the remote configuration lets captured requests be sanitized.
     */
    boolean isNetworkSanitizationAvailable();

    boolean isAppFlowEnabled();

    /**
     * UI traces: whether the traces a cross-platform wrapper starts by screen name, the custom
     * traces' callbacks and UI hangs are on; whether pending traces survive a feature change.
     */
    boolean isCpUiTraceEnabled();

    boolean isCustomUiTraceEnabled();

    boolean shouldKeepPendingTraces();

    boolean isUiHangsEnabled();

    /**
     * Frame times in microseconds: a longer gap between two frames is a dropped frame, and a
     * longer one than the hang threshold a frozen one.
     */
    float getUiHangThreshold();

    float getFrameDropThreshold();

    int getUiTraceSessionLimit();

    int getUiTraceStoreLimit();

    long getMaxExecutionTraces();

    long getExecutionTracesRetention();

    /**
     * Screen loading: whether the remote configuration makes it and the app's own end of a
     * screen's loading available, and the app's own switch of the screen loading API.
     */
    boolean isScreenLoadingFeatureAvailable();

    boolean isEndScreenLoadingFeatureAvailable();

    boolean isScreenLoadingSdkEnabled();

    /**
     * Web view traces belong to the screens' UI traces and loadings: they are allowed while APM,
     * auto UI traces and screen loading are all on.
     */
    boolean isWebViewTracingAllowed();
}
