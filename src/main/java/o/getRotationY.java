/*
 * Holds one immutable string; equality, hashing and the printed form all derive from it alone, so
 * two instances with the same text are interchangeable.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the other user's type.
 */
public final class getRotationY {
    private final String value;

    public getRotationY(String value) {
        // Null is rejected here, which is what lets hashCode call value.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getRotationY && Intrinsics.areEqual(this.value, ((getRotationY) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getRotationY(value=" + this.value + ')';
    }
}
