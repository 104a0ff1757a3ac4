package com.instabug.apm.screenloading.repo;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * The screens whose loading is being measured, by screen name, each tied to its UI trace's id;
 * an ended screen is stored.
 */
public interface ScreenLoadingRepoContract {
    void startScreen(String screenName, long uiTraceId);

    void startScreenIfAbsent(String screenName, long uiTraceId);

    void recordStage(String screenName, EventTimeMetricCapture timeMetric, int stage);

    /**
     * The end of loading the app reports itself.
     */
    void recordMetric(String screenName, EventTimeMetricCapture timeMetric);

    /**
     * The moment the screen was loaded; false when the screen is not being measured.
     */
    boolean recordMetricIfActive(String screenName, EventTimeMetricCapture timeMetric);

    void endScreen(String screenName);

    void flushAll();

    void clearScreens();
}
