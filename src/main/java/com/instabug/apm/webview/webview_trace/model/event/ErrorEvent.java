/*
 * Represents an error event on a web view with type 11, carrying a boolean error flag. The full
 * five-argument base constructor leaves it neither updatable nor final.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class ErrorEvent extends WebViewEvent {
    private final boolean error;

    public ErrorEvent(ErrorEvent errorEvent, Boolean bool) {
        super(errorEvent, bool);
        this.error = errorEvent.error;
    }

    public ErrorEvent(boolean z, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(11, eventTimeMetricCapture, false, false, depth);
        this.error = z;
    }

    public ErrorEvent(boolean z, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces the capture with a new EventTimeMetricCapture and bit 4 sets depth to 0,
        // so mask 6 applies both.
        this(z, (i & 2) != 0 ? new EventTimeMetricCapture() : eventTimeMetricCapture, (i & 4) != 0 ? 0 : depth);
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public ErrorEvent copy(Boolean bool) {
        return new ErrorEvent(this, bool);
    }

    public final boolean getError() {
        return this.error;
    }
}
