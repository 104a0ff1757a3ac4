package com.instabug.library.networkinterception.config;

/** The core's settings of the W3C trace headers of captured requests, as the server sends them. */
public interface IBGNetworkInterceptionConfigurationProvider {
    void setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(double percentage);

    void setAttachingGeneratedW3CExternalTraceIdFeatureAvailable(boolean available);

    void setAttachingCapturedW3CExternalTraceIdFeatureAvailable(boolean available);

    /** Back to the defaults, as when the server sends no network settings. */
    void reset();
}
