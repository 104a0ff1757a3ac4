/*
 * Wraps one required string as an immutable value, with equals, hashCode and toString all taken
 * from that string, so two instances holding equal strings are interchangeable in comparisons and
 * as map or set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the flow the team was created in.
 */
public final class CreationFlowValue {
    private final String value;

    public CreationFlowValue(String value) {
        // A null value fails here, which lets hashCode call value.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CreationFlowValue && Intrinsics.areEqual(this.value, ((CreationFlowValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CreationFlowValue(value=" + this.value + ')';
    }
}
