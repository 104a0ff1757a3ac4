/*
 * Immutable read-side view of a stored flow, built by AppFlowCursorParser and serialised by
 * AppFlowJsonMapper. Besides plain accessors, it derives a duration from the start time and the
 * optional end time. The attribute map is kept by reference, so entries added to it after
 * construction show up through getAttributes.
 */
package com.instabug.apm.appflow.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSpan {
    private final String name;
    private final long startTimeStampMu;
    private final long startTimeMu;
    private final Long endTimeMu;
    private final int endReason;
    private final boolean isBackground;
    private final String firstCoreSessionId;
    private final Map attributes;

    public AppFlowSpan(String name, long startTimeStampMu, long startTimeMu, Long endTimeMu, int endReason,
            boolean isBackground, String firstCoreSessionId, Map attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        // attributes must be non-null but may be empty; endTimeMu and firstCoreSessionId may be
        // null.
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.endTimeMu = endTimeMu;
        this.endReason = endReason;
        this.isBackground = isBackground;
        this.firstCoreSessionId = firstCoreSessionId;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return attributes;
    }

    /**
     * Returns end minus start, or null when there is no end time or the end is earlier than the
     * start. A start of 1000 with an end of 1500 gives 500, an end of 1000 gives 0, and an end of
     * 900 gives null.
     */
    public final Long getDuration() {
        Number endTime = this.endTimeMu;
        Long duration = null;
        if (endTime != null) {
            // skip flows with inconsistent time duration
            if (endTime.longValue() < startTimeMu) {
                endTime = null;
            }
            if (endTime != null) {
                duration = endTime.longValue() - startTimeMu;
            }
        }
        return duration;
    }

    public final int getEndReason() {
        return endReason;
    }

    public final String getFirstCoreSessionId() {
        return firstCoreSessionId;
    }

    public final String getName() {
        return name;
    }

    public final long getStartTimeStampMu() {
        return startTimeStampMu;
    }

    public final boolean isBackground() {
        return isBackground;
    }
}
