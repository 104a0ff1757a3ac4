/*
 * Collects the pieces of one web view trace while it is in progress, keyed by a fixed ui trace id.
 * The url, first and last event time captures, full screen flag and vitals map are all nullable
 * and are filled in over time through setters. isComplete reports whether the four fields
 * WebViewTraceModelMapper needs are set, and that mapper turns a complete model into a
 * WebViewCacheModel. Equality and hashing cover every field, including the mutable ones.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class WebViewTraceModel {
    private final long uiTraceId;
    private String url;
    /**
     * The first capture has no setter, so it can only come from a constructor.
     */
    private EventTimeMetricCapture firstEventTimeCapture;
    private EventTimeMetricCapture lastEventTimeCapture;
    private Boolean isFullScreen;
    /**
     * This raw map is handed to the vitals mapper; VitalsJsonMapper expects String keys and Double
     * values.
     */
    private Map vitals;


    public WebViewTraceModel(long uiTraceId, String url, EventTimeMetricCapture firstEventTimeCapture,EventTimeMetricCapture lastEventTimeCapture, Boolean isFullScreen, Map vitals) {
        this.uiTraceId = uiTraceId;
        this.url = url;
        this.firstEventTimeCapture = firstEventTimeCapture;
        this.lastEventTimeCapture = lastEventTimeCapture;
        this.isFullScreen = isFullScreen;
        this.vitals = vitals;
    }


    // Each set bit of the mask replaces the matching argument with null.
    public WebViewTraceModel(
            long uiTraceId,
            String url,
            EventTimeMetricCapture firstEventTimeCapture,
            EventTimeMetricCapture lastEventTimeCapture,
            Boolean isFullScreen,
            Map vitals,
            int i,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        // uiTraceId is a primitive, so bit 1 has no effect. For example, mask 34 (2 | 32) nulls
        // url and vitals and keeps the captures and the flag.
        this(
                uiTraceId,
                (i & 2) != 0 ? null : url,
                (i & 4) != 0 ? null : firstEventTimeCapture,
                (i & 8) != 0 ? null : lastEventTimeCapture,
                (i & 16) != 0 ? null : isFullScreen,
                (i & 32) != 0 ? null : vitals
        );
    }

    public final EventTimeMetricCapture getFirstEventTimeCapture() {
        return firstEventTimeCapture;
    }

    /**
     * Passing null clears the flag back to unknown, so hasFullScreenValue turns false again.
     */
    public final void setFullScreen(Boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public final void setLastEventTimeCapture(EventTimeMetricCapture lastEventTimeCapture) {
        this.lastEventTimeCapture = lastEventTimeCapture;
    }

    public final void setVitals(Map vitals) {
        this.vitals = vitals;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final EventTimeMetricCapture getLastEventTimeCapture() {
        return lastEventTimeCapture;
    }

    public final long getUiTraceId() {
        return uiTraceId;
    }

    public final String getUrl() {
        return url;
    }

    public final Map getVitals() {
        return vitals;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebViewTraceModel)) return false;

        WebViewTraceModel webTrace = (WebViewTraceModel) other;

        if (uiTraceId != webTrace.uiTraceId) return false;
        if (!Intrinsics.areEqual(url, webTrace.url)) return false;
        if (!Intrinsics.areEqual(firstEventTimeCapture, webTrace.firstEventTimeCapture)) return false;
        if (!Intrinsics.areEqual(lastEventTimeCapture, webTrace.lastEventTimeCapture)) return false;
        if (!Intrinsics.areEqual(isFullScreen, webTrace.isFullScreen)) return false;
        if (!Intrinsics.areEqual(vitals, webTrace.vitals)) return false;

        return true;
    }

    public final Boolean getFullScreen() {
        return isFullScreen;
    }

    /**
     * Tells an unknown flag apart from a known false; getFullScreen returns null in the first case
     * and FALSE in the second.
     */
    public final boolean hasFullScreenValue() {
        return isFullScreen != null;
    }

    /**
     * vitals is not part of this check, so a trace with no vitals still counts as complete. It
     * mirrors the null checks in WebViewTraceModelMapper.toCacheModel.
     */
    public final boolean isComplete() {
        return url != null
                && firstEventTimeCapture != null
                && lastEventTimeCapture != null
                && isFullScreen != null;
    }

    /**
     * The hash depends on mutable fields. A model used as a HashMap key or HashSet element must
     * not be changed through a setter while it is stored there.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(uiTraceId);
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (firstEventTimeCapture == null ? 0 : firstEventTimeCapture.hashCode());
        result = 31 * result + (lastEventTimeCapture == null ? 0 : lastEventTimeCapture.hashCode());
        result = 31 * result + (isFullScreen == null ? 0 : isFullScreen.hashCode());
        result = 31 * result + (vitals == null ? 0 : vitals.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "WebViewTraceModel(" +
                "uiTraceId=" + uiTraceId +
                ", url=" + url +
                ", firstEventTimeCapture=" + firstEventTimeCapture +
                ", lastEventTimeCapture=" + lastEventTimeCapture +
                ", isFullScreen=" + isFullScreen +
                ", vitals=" + vitals +
                ')';
    }
}
