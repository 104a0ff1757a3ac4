/*
 * Collects the time captures of one composable in a fixed array of six slots that starts with
 * every slot empty. Callers fill slots by index through setCapture and call isComplete to learn
 * whether all six are filled. Equality and hash code use only the composable name, so two models
 * for the same composable compare equal whatever captures they hold.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansModel {
    private final String composableName;
    private final EventTimeMetricCapture[] timeCaptures;

    public ComposeSpansModel(String composableName) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        this.composableName = composableName;
        // With six slots all null at the start, isComplete stays false until every one of the six
        // has been set.
        EventTimeMetricCapture[] eventTimeMetricCaptureArr = new EventTimeMetricCapture[6];
        for (int i = 0; i < 6; i++) {
            eventTimeMetricCaptureArr[i] = null;
        }

        this.timeCaptures = eventTimeMetricCaptureArr;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final EventTimeMetricCapture[] getTimeCaptures() {
        return timeCaptures;
    }

    /**
     * Walks the slots in order and stops at the first null one; it returns true only when none of
     * the six slots is null.
     */
    public final boolean isComplete() {
        int length = timeCaptures.length;
        boolean z = true;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (timeCaptures[i] == null) {
                z = false;
                break;
            } else {
                i++;
            }
        }
        return z;
    }

    /**
     * An index outside 0 to 5 is ignored without an error, so setCapture(6, c) changes nothing. A
     * null capture fails the parameter check and throws, and setting a slot that is already filled
     * overwrites it.
     */
    public final void setCapture(int i, EventTimeMetricCapture eventTimeMetricCapture) {
        Intrinsics.checkNotNullParameter(eventTimeMetricCapture, "value");
        if (i >= 0) {
            EventTimeMetricCapture[] eventTimeMetricCaptureArr = timeCaptures;
            if (i < eventTimeMetricCaptureArr.length) {
                timeCaptures[i] = eventTimeMetricCapture;
            }

        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(composableName, ((ComposeSpansModel) obj).composableName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return composableName.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + composableName + ')';
    }
}
