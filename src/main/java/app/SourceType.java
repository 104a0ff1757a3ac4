/*
 * Wraps a non-null String naming an event's origin. toString returns the bare value, so printing
 * or concatenating the wrapper gives exactly that text.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where an event came from, as the value sent with it.
 */
public final class SourceType {
    private final String value;

    public SourceType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails instanceof and gives false, so no separate null check is needed.
        return obj instanceof SourceType && this.value.equals(((SourceType) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
