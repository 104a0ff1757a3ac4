/*
 * Non-null string wrapper with value equality: two instances are equal exactly when their strings
 * are equal, and the hash is the string's hash.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class RequestedKeyString {
    private final String value;

    public RequestedKeyString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestedKeyString)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((RequestedKeyString) other).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // The raw value appears in the output, so it shows up wherever the wrapper is logged.
        return "_Requested_Key_String_(value=" + this.value + ')';
    }
}
