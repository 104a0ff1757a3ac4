/*
 * Holds one non-null string as an event property value that compares, hashes and prints by that
 * string, and getValue and getFlow both return it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the flow the user came through (read as getValue or getFlow).
 */
public final class FlowProperty {
    private final String value;

    public FlowProperty(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without its own check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getFlow() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((FlowProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FlowProperty(value=" + this.value + ')';
    }
}
