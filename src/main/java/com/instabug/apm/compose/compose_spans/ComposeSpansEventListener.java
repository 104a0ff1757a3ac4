/*
 * Turns each composable lifecycle callback into a ComposeSpanEvent carrying a numeric event code
 * and passes it straight to the store on the calling thread. The codes must match the ones the
 * store switches on: 0 opens a span, 5 records a capture and closes the span, 6 closes it without
 * recording, and the rest only record a time capture on an open span.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Forwards compose events to the store. Event types: 0 composition started, 1 composition ended,
 * 2 measuring and layout started, 3 measuring and layout ended, 4 rendering started, 5 rendering ended,
 * 6 disposed.
 */
public final class ComposeSpansEventListener implements ComposeEventListener {
    /**
     * Receives every event; the listener keeps no state of its own, so the order of events depends
     * only on the order of the callbacks.
     */
    private final ComposeSpansStore repository;

    public ComposeSpansEventListener(ComposeSpansStore repository) {
        this.repository = repository;
    }

    @Override
    public void onMeasuringAndLayoutStarted(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 2, timeCapture));
    }

    @Override
    public void onMeasuringAndLayoutEnded(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 3, timeCapture));
    }

    @Override
    public void onRenderingStarted(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 4, timeCapture));
    }

    @Override
    public void onRenderingEnded(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 5, timeCapture));
    }

    @Override
    public void onCompositionEnded(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 1, timeCapture));
    }

    /**
     * Code 6 ends the span without storing this capture, unlike code 5, which records it first.
     */
    @Override
    public void onDispose(int id, String composableName, EventTimeMetricCapture timeCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 6, timeCapture));
    }

    @Override
    public void onCompositionStarted(int id, String composableName, EventTimeMetricCapture timeCapture) {
        // Code 0 makes the store save any span still open under the same id and name before it
        // starts a fresh one.
        repository.handleEvent(new ComposeSpanEvent(id, composableName, 0, timeCapture));
    }
}
