/*
 * Wraps one immutable, non-null string that is read through getValue; equals, hashCode and
 * toString each depend only on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the message's id.
 */
public final class setTransformPivotTarget {
    private final String value;

    public setTransformPivotTarget(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first as a shortcut; after that, any other type is unequal and the
        // two strings are compared by content.
        return this == obj || (obj instanceof setTransformPivotTarget && Intrinsics.areEqual(this.value, ((setTransformPivotTarget) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "setTransformPivotTarget(value=" + this.value + ')';
    }
}
