package com.instabug.apm.compose;

import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Told of each phase of a composable's life, with the composable's id and name and the time the
 * phase was reported.
 */
public interface ComposeEventListener {
    void onCompositionStarted(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onCompositionEnded(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onMeasuringAndLayoutStarted(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onMeasuringAndLayoutEnded(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onRenderingStarted(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onRenderingEnded(int id, String composableName, EventTimeMetricCapture timeCapture);

    void onDispose(int id, String composableName, EventTimeMetricCapture timeCapture);
}
