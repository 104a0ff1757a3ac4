/*
 * Models a labelled web view event with its own timestamp, exposed as a start event that always
 * reports enabled. It uses type 0 and lets the caller choose canUpdate. Copies keep the label and
 * timestamp, while WebViewEvent's copy constructor adds one to depth.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class CustomEvent extends WebViewEvent implements WebViewStartEvent {
    private final boolean enabled;
    private final long timestampMicro;
    private final String label;

    public CustomEvent(long timestampMicro, String label, EventTimeMetricCapture eventTimeMetricCapture, boolean canUpdate, int depth) {
        // Mask 8 makes the base use its default isFinal of true, so the false passed here is
        // ignored.
        super(0, eventTimeMetricCapture, canUpdate, false, depth, 8, null);
        this.enabled = true;
        this.timestampMicro = timestampMicro;
        this.label = label;
    }

    /**
     * Mask bit 8 defaults canUpdate to false and bit 16 defaults depth to 0; for example, mask 24
     * applies both.
     */
    public CustomEvent(long j, String str, EventTimeMetricCapture eventTimeMetricCapture, boolean z, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, str, eventTimeMetricCapture, (i & 8) != 0 ? false : z, (i & 16) != 0 ? 0 : depth);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getTimestampMicro() {
        return this.timestampMicro;
    }

    public CustomEvent(CustomEvent customEvent, Boolean bool) {
        super(customEvent, bool);
        this.enabled = true;
        this.timestampMicro = customEvent.getTimestampMicro();
        this.label = customEvent.label;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public CustomEvent copy(Boolean bool) {
        return new CustomEvent(this, bool);
    }
}
