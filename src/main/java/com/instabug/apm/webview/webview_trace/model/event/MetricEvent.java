/*
 * Represents a named numeric metric reported from a web view, with type 10. It is built with the
 * five-argument base constructor, so it is neither updatable nor final.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;
import kotlin.jvm.internal.DefaultConstructorMarker;


public final class MetricEvent extends WebViewEvent {
    private final String name;
    private final double value;

    /**
     * A copy keeps name and value unchanged.
     */
    public MetricEvent(MetricEvent metricEvent, Boolean bool) {
        super(metricEvent, bool);
        this.name = metricEvent.name;
        this.value = metricEvent.value;
    }

    public MetricEvent(String name, double value, EventTimeMetricCapture eventTimeMetricCapture, int depth) {
        super(10, eventTimeMetricCapture, false, false, depth);
        this.name = name;
        this.value = value;
    }

    public MetricEvent(String str, double d, EventTimeMetricCapture eventTimeMetricCapture, int depth, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 substitutes a new EventTimeMetricCapture and bit 8 sets depth to 0; mask 12
        // applies both.
        this(str, d, (i & 4) != 0 ? new EventTimeMetricCapture() : eventTimeMetricCapture, (i & 8) != 0 ? 0 : depth);
    }

    @Override
    public WebViewEvent copyWith(Boolean bool) {
        return copy(bool);
    }

    /**
     * copy(null) keeps the original canUpdate of false, while copy(true) makes the copy updatable.
     */
    public MetricEvent copy(Boolean bool) {
        return new MetricEvent(this, bool);
    }

    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }
}
