package com.instabug.apm.webview.webview_trace.configuration;

/**
 * The web view trace feature's settings as the backend last sent them; {@link #getEnabled()}
 * also requires APM to allow web view tracing.
 */
public interface WebViewTraceConfigurations {
    boolean getEnabled();

    boolean isFeatureEnabled();

    void setFeatureEnabled(boolean enabled);

    int getRequestLimit();

    void setRequestLimit(int limit);

    int getStoreLimit();

    void setStoreLimit(int limit);

    int getMaxCallbackThresholdMs2();

    void setMaxCallbackThresholdMs(int thresholdMs);

    boolean isPartialViewEnabled();

    void setPartialViewEnabled(boolean enabled);

    float getPartialViewPercentage2();

    void setPartialViewPercentage(float percentage);

    void setReady(boolean value);

    void reset();
}
