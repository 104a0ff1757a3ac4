/*
 * Holds no state: each call is passed to the FeatureAvailability singleton or to a manager looked
 * up from its service locator at call time, and when that lookup returns null the UI trace or
 * screen loading call does nothing and reports no error.
 */
package com.instabug.apm;

import com.instabug.apm.configuration.crossplatform.FeatureAvailability;
import com.instabug.apm.configuration.crossplatform.FeatureAvailabilityCallback;
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator;
import com.instabug.apm.screenloading.manager.ScreenLoadingManagerContract;
import com.instabug.apm.uitrace.di.UiTraceServiceLocator;
import com.instabug.apm.uitrace.manager.UiTraceManager;

/**
 * What the cross-platform wrappers ask of APM: feature availability, their screens' UI traces and
 * the screen loadings they measure, handed to the features' managers.
 */
public final class ApmImplementation {
    /**
     * The answer comes back through the callback, not as a return value.
     */
    public void isFeatureEnabled(String feature, String apiName, FeatureAvailabilityCallback callback) {
        FeatureAvailability.INSTANCE.checkAvailability(feature, apiName, callback);
    }

    /**
     * Same check as above, with the answer returned directly to the caller.
     */
    public boolean isFeatureEnabled(String feature, String apiName) {
        return FeatureAvailability.INSTANCE.isAvailable(feature, apiName);
    }

    public void reportScreenLoading(long startTimeInMillis, long durationInMicro, long uiTraceId) {
        // The manager is looked up on every call, not held.
        ScreenLoadingManagerContract manager = ScreenLoadingServiceLocator.getManager();
        if (manager != null) {
            // The start time is in milliseconds but the duration in microseconds.
            manager.recordStages(startTimeInMillis, durationInMicro, uiTraceId);
        }
    }

    public void startUiTrace(String screenName, long microTimeStamp, long traceId) {
        UiTraceManager manager = UiTraceServiceLocator.getUiTraceManager();
        if (manager != null) {
            // The timestamp is in microseconds.
            manager.startUiTrace(screenName, microTimeStamp, traceId);
        }
    }

    public void endScreenLoading(long microTimeStamp, long uiTraceId) {
        ScreenLoadingManagerContract manager = ScreenLoadingServiceLocator.getManager();
        if (manager != null) {
            // The end timestamp is in microseconds.
            manager.recordTimestamps(microTimeStamp, uiTraceId);
        }
    }
}
