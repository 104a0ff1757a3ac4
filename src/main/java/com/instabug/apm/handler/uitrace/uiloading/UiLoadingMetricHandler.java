package com.instabug.apm.handler.uitrace.uiloading;

import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Records the loading of one screen: the time each loading stage was reached, and the moment the
 * screen was reported as loaded.
 */
public interface UiLoadingMetricHandler {
    /**
     * The stages of an activity's loading: the start and end of its create, start and resume,
     * and the end of loading that the app reports itself.
     */
    int STAGE_CREATE_START = 1;
    int STAGE_CREATE_END = 2;
    int STAGE_START_START = 3;
    int STAGE_START_END = 4;
    int STAGE_RESUME_START = 5;
    int STAGE_RESUME_END = 6;
    int STAGE_END_SCREEN_LOADING = 9;

    void recordStage(int stage, EventTimeMetricCapture timeMetric);

    boolean shouldRecordStage(int stage);

    void recordMetric(EventTimeMetricCapture timeMetric);

    /**
     * The loading measured so far, or null while the screen has not loaded.
     */
    UiLoadingData getUiLoadingData();
}
