/*
 * Wraps one string, which may be null, with value semantics: equals and hashCode compare only that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's selection property (SideDrawerSelectionEvent).
 */
public final class SelectionValue {
    private final String value;

    public SelectionValue(String value) {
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
        if (!(obj instanceof SelectionValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SelectionValue) obj).value);
    }

    @Override
    public int hashCode() {
        // The constructor does not check for null, so a null value hashes to 0, and two
        // null-valued instances compare equal through Intrinsics.areEqual.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SelectionValue(value=" + this.value + ')';
    }
}
