/*
 * Wraps the name of the triggering event; getName and toString both give the bare string.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name of the event that led to an event being sent.
 */
public final class EventInfo {
    private final String value;

    public EventInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getName() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) is false; the value itself cannot be null
        // after the constructor check.
        return obj instanceof EventInfo && this.value.equals(((EventInfo) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Unlike the other wrappers, no "ClassName(value=...)" wrapping, so the name can go
        // straight into text.
        return this.value;
    }
}
