/*
 * Holds one named span as an immutable value: its start time, its duration and a separate
 * nanosecond start time. Equality, hashing and the text form all cover these four values. The
 * mask-taking constructor lets callers leave out the duration and the nanosecond start, and both
 * then default to 0.
 */
package com.instabug.apm.fragment.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class FragmentSpansEvent {
    private final long duration;
    private final String name;
    private final long startTime;
    /**
     * Set separately from startTime by the constructor rather than derived from it.
     */
    private final long startTimeNano;

    public FragmentSpansEvent(@NonNull String name, long startTime, long duration, long startTimeNano) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.startTimeNano = startTimeNano;
    }

    // Applies defaults for the arguments whose bits are set in the mask
    public FragmentSpansEvent(
            String name, long startTime, long duration, long startTimeNano, int mask, DefaultConstructorMarker marker) {
        // Bit value 4 sets the duration to zero and bit value 8 sets startTimeNano to zero; the
        // name and startTime are always taken as passed. For example, with duration 50 and
        // startTimeNano 900, mask 12 gives 0 and 0, while mask 4 gives 0 and 900.
        this(name, startTime,
                (mask & 4) != 0 ? 0L : duration,
                (mask & 8) != 0 ? 0L : startTimeNano);
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getStartTimeNano() {
        return this.startTimeNano;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansEvent)) {
            return false;
        }
        FragmentSpansEvent fragmentSpansEvent = (FragmentSpansEvent) other;
        if (!Intrinsics.areEqual(this.name, fragmentSpansEvent.name)) {
            return false;
        }
        if (this.startTime != fragmentSpansEvent.startTime) {
            return false;
        }
        if (this.duration != fragmentSpansEvent.duration) {
            return false;
        }
        return this.startTimeNano == fragmentSpansEvent.startTimeNano;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit value into an int before the multiply-by-31 chaining,
        // which follows the field order used by equals.
        return (((((this.name.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.startTimeNano);
    }

    @Override
    public String toString() {
        return "FragmentSpansEvent(name=" + this.name + ", startTime=" + this.startTime + ", duration=" + this.duration + ", startTimeNano=" + this.startTimeNano + ')';
    }
}
