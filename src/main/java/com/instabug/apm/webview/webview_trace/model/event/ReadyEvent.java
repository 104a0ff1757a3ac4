/*
 * Represents a web view ready event as a start event with its own timestamp. It has type 1 and is
 * updatable and final through base mask 8; copies keep the timestamp and add one to depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class ReadyEvent extends WebViewEvent implements WebViewStartEvent {
    private boolean enabled;
    private final long timestampMicro;

    public ReadyEvent(long timestampMicro, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(1, eventTimeMetricCapture, true, false, depth, 8, null);
        this.timestampMicro = timestampMicro;
    }

    public ReadyEvent(long j, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 sets depth to 0.
        this(j, eventTimeMetricCapture, (i & 4) != 0 ? 0 : depth);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getTimestampMicro() {
        return this.timestampMicro;
    }

    /**
     * For example, copying an event of depth 0 with a null bool yields depth 1 and the same
     * canUpdate of true.
     */
    public ReadyEvent(ReadyEvent readyEvent, Boolean bool) {
        super(readyEvent, bool);
        this.timestampMicro = readyEvent.getTimestampMicro();
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public ReadyEvent copy(Boolean bool) {
        return new ReadyEvent(this, bool);
    }
}
