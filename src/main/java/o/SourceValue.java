/*
 * Wraps one string as a value object whose equality, hash and text form all come from that string
 * alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the screen the event was sent from.
 */
public final class SourceValue {
    private final String value;

    public SourceValue(String value) {
        // Null is rejected here at construction, which lets hashCode call value.hashCode() with no
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SourceValue && Intrinsics.areEqual(this.value, ((SourceValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SourceValue(value=" + this.value + ')';
    }
}
