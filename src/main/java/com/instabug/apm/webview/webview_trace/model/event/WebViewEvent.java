package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


/**
 * Base class for all events that can occur on WebView.
 *
 * @param type The type of the event.
 * @param timeCapture Time of when this event was recorded.
 * @param canUpdate Whether this event can be updated.
 * @param isFinal Whether this event is final.
 * @param depth Number of copies this event went through; each copy adds one.
 */
public class WebViewEvent {
    /**
     * type is a numeric tag that each subclass fixes; for example, ready is 1 and error is 11.
     */
    private final int type;
    private final EventTimeMetricCapture timeCapture;
    private final boolean canUpdate;
    private final boolean isFinal;
    private final int depth;

    public WebViewEvent(int type, EventTimeMetricCapture timeCapture, boolean canUpdate, boolean isFinal, int depth) {
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.type = type;
        this.timeCapture = timeCapture;
        this.canUpdate = canUpdate;
        this.isFinal = isFinal;
        this.depth = depth;
    }

    // Set bits of i3 select defaults: canUpdate false, isFinal true, depth 0.
    public WebViewEvent(int i, EventTimeMetricCapture eventTimeMetricCapture, boolean z, boolean z2, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask bits here are 4, 8 and 16 for the third, fourth and fifth parameters; type and
        // timeCapture have no default.
        this(i, eventTimeMetricCapture, (i3 & 4) != 0 ? false : z, (i3 & 8) != 0 ? true : z2, (i3 & 16) != 0 ? 0 : i2);
    }

    public WebViewEvent(WebViewEvent webViewEvent, Boolean bool) {
        // A null bool keeps the source's canUpdate; type, time and isFinal are always carried
        // over, and depth goes up by one.
        this(webViewEvent.type, webViewEvent.timeCapture, bool != null ? bool : webViewEvent.canUpdate, webViewEvent.isFinal, webViewEvent.depth + 1);
    }

    /**
     * Subclasses override this to return their own type, so a copy keeps its payload fields.
     */
    public WebViewEvent copyWith(Boolean bool) {
        return new WebViewEvent(this, bool);
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getType() {
        return this.type;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    public final boolean isFinal() {
        return this.isFinal;
    }

    public boolean canUpdate() {
        return this.canUpdate;
    }
}
