/*
 * Wraps a non-null id string as a typed value; equality, hash and text form all follow the wrapped
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the shared team snapshot's id.
 */
public final class SnapshotIdValue {
    private final String value;

    public SnapshotIdValue(String value) {
        // Null is rejected here, so hashCode and equals can read value without null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances match when their strings are equal, so two wrappers of "abc" are equal.
        return this == obj || (obj instanceof SnapshotIdValue && Intrinsics.areEqual(this.value, ((SnapshotIdValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotIdValue(value=" + this.value + ')';
    }
}
