/*
 * Wraps one String value with value-based equality, hashing and toString.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        // Kotlin's Intrinsics.areEqual is null-aware, so two instances that both wrap null compare
        // equal.
        return Intrinsics.areEqual(this.value, ((StringValue) obj).value);
    }

    public int hashCode() {
        // Uses the string's own hash, so instances that hold equal strings share a hash.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Group_String(value=" + this.value + ')';
    }
}
