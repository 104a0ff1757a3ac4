/*
 * Represents the first interaction on a web view as a start event with its own timestamp. It has
 * type 2, is updatable and, through base mask 8, is final. A copy keeps the timestamp, while the
 * base copy constructor adds one to depth and swaps canUpdate when given a non-null value.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class FirstInteractionEvent extends WebViewEvent implements WebViewStartEvent {
    private boolean enabled;
    private final long timestampMicro;

    public FirstInteractionEvent(long timestampMicro, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(2, eventTimeMetricCapture, true, false, depth, 8, null);
        this.timestampMicro = timestampMicro;
    }

    public FirstInteractionEvent(long j, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 sets depth to 0; other bits have no effect.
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

    public FirstInteractionEvent(FirstInteractionEvent firstInteractionEvent, Boolean bool) {
        super(firstInteractionEvent, bool);
        this.timestampMicro = firstInteractionEvent.getTimestampMicro();
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public FirstInteractionEvent copy(Boolean bool) {
        return new FirstInteractionEvent(this, bool);
    }
}
