/*
 * Wraps one int as an immutable value type; equality, hash code and text form use only that
 * number.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Int value.
 */
public final class SectionId {
    private final int value;

    public SectionId(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionId)) {
            return false;
        }
        // Intrinsics compares only the wrapped int.
        return this.value == ((SectionId) obj).value;
    }

    @Override
    public int hashCode() {
        // The hash is the wrapped int itself, which agrees with the value-only equals.
        return this.value;
    }

    @Override
    public String toString() {
        int i = this.value;
        return "_Section_I_D_Int__(value=" + i + ')';
    }
}
