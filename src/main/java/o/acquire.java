/*
 * Holds one string with value semantics: equals, hashCode and toString all derive from it, so two
 * instances built from equal text are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the connection status with the other user.
 */
public final class acquire {
    private final String value;

    public acquire(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof acquire && Intrinsics.areEqual(this.value, ((acquire) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "acquire(value=" + this.value + ')';
    }
}
