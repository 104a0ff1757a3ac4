/*
 * Represents a flag event of type 5 with strict and pinned options. The base starts it as not
 * updatable and, through mask 8, as final.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class FlagEvent extends WebViewEvent {
    private final boolean isStrict;
    private final boolean isPinned;

    public FlagEvent(FlagEvent flagEvent, Boolean bool) {
        super(flagEvent, bool);
        this.isStrict = flagEvent.isStrict;
        this.isPinned = flagEvent.isPinned;
    }

    public FlagEvent(boolean z, boolean z2, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(5, eventTimeMetricCapture, false, false, depth, 8, null);
        this.isStrict = z;
        this.isPinned = z2;
    }

    public FlagEvent(boolean z, boolean z2, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 sets depth to 0.
        this(z, z2, eventTimeMetricCapture, (i & 8) != 0 ? 0 : depth);
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    public FlagEvent copy(Boolean bool) {
        return new FlagEvent(this, bool);
    }

    @Override
    public boolean canUpdate() {
        return super.canUpdate() || this.isStrict;
    }

    public final boolean isPinned() {
        return this.isPinned;
    }
}
