/*
 * Immutable wrapper of one string; two instances with the same text are equal and share a hash,
 * and toString prints, for example, Placement(value=home).
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: where in the app the event happened.
 */
public final class Placement {
    private final String value;

    public Placement(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Placement)) {
            return false;
        }
        // areEqual is null-safe, but the constructor rejects null, so this is plain String
        // equality.
        return Intrinsics.areEqual(this.value, ((Placement) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Placement(value=" + this.value + ')';
    }
}
