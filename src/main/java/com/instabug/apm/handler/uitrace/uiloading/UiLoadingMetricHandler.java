package com.instabug.apm.handler.uitrace.uiloading;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Records the loading of one screen: the time each loading stage was reached, and the moment the
 * screen was reported as loaded.
 */
public interface UiLoadingMetricHandler {
    void recordStage(int stage, EventTimeMetricCapture timeMetric);

    boolean shouldRecordStage(int stage);

    void recordMetric(EventTimeMetricCapture timeMetric);
}
