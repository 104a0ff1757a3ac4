/*
 * Analytics event with an optional request count and a required source. Each getProperties call
 * builds a new map with the event name and the source value, and adds request_count only when the
 * count wrapper is present. equals, hashCode and toString treat a missing count as an ordinary
 * null field.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import app.RequestCount;

import java.util.HashMap;
import java.util.Map;

public final class RequestIndicatorIconClicked implements AnalyticsEvent {
    private final RequestCount requestCount;
    private final EventSource source;

    public RequestIndicatorIconClicked(RequestCount requestCount, EventSource source) {
        // Only source is checked, because requestCount may be null and every method here either
        // guards it or compares it null-aware.
        Intrinsics.checkNotNull(source, "_source");
        this.requestCount = requestCount;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RequestIndicatorIconClicked");
        // The map key is snake_case request_count, unlike the camelCase field name.
        if (this.requestCount != null) {
            map.put("request_count", this.requestCount.getValue());
        }
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestIndicatorIconClicked)) {
            return false;
        }
        RequestIndicatorIconClicked requestIndicatorIconClicked = (RequestIndicatorIconClicked) obj;
        if (!Intrinsics.areEqual(this.requestCount, requestIndicatorIconClicked.requestCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, requestIndicatorIconClicked.source);
    }

    @Override
    public int hashCode() {
        // A missing count contributes 0. For example, a null count and a source hash of 7 give
        // 0*31+7 = 7.
        return ((this.requestCount == null ? 0 : this.requestCount.hashCode()) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "RequestIndicatorIconClicked(_request_count=" + this.requestCount + ", _source=" + this.source + ')';
    }
}
