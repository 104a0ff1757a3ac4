/*
 * Wraps one nullable string as a value object: equality and hash come only from that string, so
 * two instances holding equal strings, or both holding null, are equal and hash alike, with null
 * hashing to 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's sort selection property.
 */
public final class SortSelectionValue {
    private final String value;

    public SortSelectionValue(String value) {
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
        if (!(obj instanceof SortSelectionValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((SortSelectionValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyParser$$ExternalSyntheticLambda0(value=" + this.value + ')';
    }
}
