/*
 * Holds a named fragment together with the session it belongs to and its list of timed span
 * events. Equality, hashing and the text form all cover these three fields. The mask-taking
 * constructor lets callers leave out the session id and the events, using an empty string and a
 * new empty list in their place.
 */
package com.instabug.apm.fragment.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class FragmentSpans {
    private final String name;
    private String sessionId;

    /**
     * The list is stored as passed in, not copied, so later changes the caller makes to it show up
     * here and in equals and hashCode.
     */
    private final List<FragmentSpansEvent> events;

    public FragmentSpans(
            @NonNull String name,
            @NonNull String sessionId,
            @NonNull List<FragmentSpansEvent> events
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(events, "events");

        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    // Applies defaults for the arguments whose bits are set in the mask
    public FragmentSpans(String name, String sessionId, List events, int mask, DefaultConstructorMarker marker) {
        // Bit value 2 selects the default session id and bit value 4 selects the default events;
        // the name has no default. For example, mask 6 gives sessionId "" and a new empty
        // ArrayList, while mask 2 keeps the given events but replaces the session id.
        this(
                name,
                (mask & 2) != 0 ? "" : sessionId,
                (mask & 4) != 0 ? new ArrayList() : events);
    }

    public final List<FragmentSpansEvent> getEvents() {
        return this.events;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpans)) {
            return false;
        }
        FragmentSpans fragmentSpans = (FragmentSpans) other;
        if (!Intrinsics.areEqual(this.name, fragmentSpans.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, fragmentSpans.sessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.events, fragmentSpans.events);
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds each field's hash in the same order that equals compares them,
        // so objects that are equal also hash equally.
        return (((this.name.hashCode() * 31) + this.sessionId.hashCode()) * 31) + this.events.hashCode();
    }

    @Override
    public String toString() {
        return "FragmentSpans(name=" + this.name + ", sessionId=" + this.sessionId + ", events=" + this.events + ')';
    }
}
