/*
 * Represents the last interaction on a web view as a start event with its own timestamp. It has
 * type 3 and is updatable and final through base mask 8; it matches FirstInteractionEvent except
 * for the type code.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class LastInteractionEvent extends WebViewEvent implements WebViewStartEvent {
    private boolean enabled;
    private final long timestampMicro;

    public LastInteractionEvent(long timestampMicro, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(3, eventTimeMetricCapture, true, false, depth, 8, null);
        this.timestampMicro = timestampMicro;
    }

    public LastInteractionEvent(long j, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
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
     * Copies keep the timestamp. The base copy raises depth by one and keeps type, capture and
     * isFinal, replacing canUpdate only when bool is non-null.
     */
    public LastInteractionEvent(LastInteractionEvent lastInteractionEvent, Boolean bool) {
        super(lastInteractionEvent, bool);
        this.timestampMicro = lastInteractionEvent.getTimestampMicro();
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public LastInteractionEvent copy(Boolean bool) {
        return new LastInteractionEvent(this, bool);
    }
}
