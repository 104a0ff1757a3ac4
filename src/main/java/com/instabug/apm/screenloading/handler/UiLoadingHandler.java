package com.instabug.apm.screenloading.handler;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;

/**
 * Measures the loading of each activity from its lifecycle; the app may end a screen's loading
 * itself by the screen's class.
 */
public interface UiLoadingHandler extends ActivityCallbackHandler {
    void captureMetric(Class screenClass, EventTimeMetricCapture timeMetric);
}
