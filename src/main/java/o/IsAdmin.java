/*
 * Wraps a single boolean as an immutable value type; equality, hash code and text form depend only
 * on that flag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Boolean value.
 */
public final class IsAdmin {
    private final boolean value;

    public IsAdmin(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsAdmin)) {
            return false;
        }
        // Intrinsics depends only on the flag.
        return this.value == ((IsAdmin) obj).value;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false; the early return and the conditional give those same
        // numbers, so equal instances hash alike.
        boolean value = this.value;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        boolean value = this.value;
        return "_Is_Admin_Boolean_(value=" + value + ')';
    }
}
