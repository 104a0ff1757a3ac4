package com.instabug.apm.uitrace.manager;

/**
 * Orchestrates UI traces: automatic native traces from activity callbacks and the traces a
 * cross-platform wrapper starts and ends by screen name.
 */
public interface UiTraceManager {
    void initialize();

    void initializeAsync();

    void onFeatureStateChanged();

    void endAllUiTraces();

    void startUiTrace(String traceId, long elapsedTime, long startTimestampMicro);

    void endUiTrace(String name, long startTimestampMicro, long endTimestampMicro);
}
