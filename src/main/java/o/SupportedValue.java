/*
 * Wraps a non-null string. Equality and hashing use only that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SupportedValue {
    private final String value;

    public SupportedValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Intrinsics and hash depend only on value. The constructor rejects null, so hashCode cannot
     * fail.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((SupportedValue) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The text in front of value is kept exactly as written.
        return "_Supported_A_B_Is_String___(value=" + this.value + ')';
    }
}
