/*
 * Immutable record of one captured event for a composable: an entry id, the composable's name, an
 * event id and the time capture of that event. Equality, hash code and the text form all use the
 * same four fields in the same order, so two events are equal only when id, name, event id and
 * capture all match.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Core model/entity class, represents ComposeSpanEvent.
 *
 * @param id             id of the entry
 * @param composableName Name of the composable whom this capture is for
 * @param eventId        id of the captured event
 * @param timeCapture    the time capture of the event
 */
public final class ComposeSpanEvent {
    private final int id;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    /**
     * A null composableName or timeCapture fails the Kotlin parameter check and throws, so the
     * getters never return null for these two fields.
     */
    public ComposeSpanEvent(int id, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final int getEventId() {
        return eventId;
    }

    public final int getId() {
        return id;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpanEvent)) {
            return false;
        }
        ComposeSpanEvent composeSpanEvent = (ComposeSpanEvent) obj;
        if (id != composeSpanEvent.id) {
            return false;
        }
        if (!Intrinsics.areEqual(composableName, composeSpanEvent.composableName)) {
            return false;
        }
        if (eventId != composeSpanEvent.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(timeCapture, composeSpanEvent.timeCapture)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with the usual multiplier 31 in field order, matching the fields
        // equals compares; for id 1, name hash h1, eventId 2 and capture hash h2 the result is
        // ((1*31+h1)*31+2)*31+h2.
        return (((((id * 31) + composableName.hashCode()) * 31) + eventId) * 31) + timeCapture.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as ComposeSpanEvent(id=1, composableName=Box, eventId=2,
        // timeCapture=...), with the capture shown through its own toString.
        int i = id;
        String str = composableName;
        int i2 = eventId;
        EventTimeMetricCapture eventTimeMetricCapture = timeCapture;


        StringBuilder sb = new StringBuilder();
        sb.append("ComposeSpanEvent(id=");
        sb.append(i);
        sb.append(", composableName=");
        sb.append(str);
        sb.append(", eventId=");
        sb.append(i2);
        sb.append(", timeCapture=");
        sb.append(eventTimeMetricCapture);
        sb.append(')');
        return sb.toString();
    }
}
