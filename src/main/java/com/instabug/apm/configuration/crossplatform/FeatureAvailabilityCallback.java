package com.instabug.apm.configuration.crossplatform;

/**
 * Receives whether a feature is available to a cross-platform wrapper.
 */
public interface FeatureAvailabilityCallback {
    void invoke(boolean isAvailable);
}
