/*
 * Wraps one string value and gives it equality, hashing and a text form based on that value alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EventString {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventString)) {
            return false;
        }
        // Intrinsics.areEqual treats two null values as equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((EventString) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences value, so a null value makes hashCode throw
        // NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Event_String(value=" + this.value + ')';
    }
}
