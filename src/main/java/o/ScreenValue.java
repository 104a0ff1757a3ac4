/*
 * Wraps a screen string, which may be null, as an immutable value whose equality, hash and text
 * use only that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's screen property.
 */
public final class ScreenValue {
    private final String value;

    public ScreenValue(String value) {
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
        if (!(obj instanceof ScreenValue)) {
            return false;
        }
        // Two screens that both hold null compare equal through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.value, ((ScreenValue) obj).value);
    }

    @Override
    public int hashCode() {
        // Null maps to hash 0, consistent with that equality.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenValue(value=" + this.value + ')';
    }
}
