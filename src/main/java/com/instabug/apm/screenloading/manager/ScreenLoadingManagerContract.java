package com.instabug.apm.screenloading.manager;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * The screen loading feature: started and stopped with its configuration, and told of the
 * loadings the app and cross-platform wrappers report.
 */
public interface ScreenLoadingManagerContract {
    void refreshFeature();

    void triggerStart();

    void startIfEnabled();

    void startFeature();

    void addMetricCapture(Class cls, EventTimeMetricCapture eventTimeMetricCapture);

    void recordTimestamps(Long endTimestamp, Long uiTraceId);

    void recordStages(Long startTime, Long duration, Long uiTraceId);

    void endCurrentScreen();
}
