/*
 * Wraps a non-null string as a value type: two instances are equal exactly when their strings are
 * equal, hashCode follows the string's, and toString shows the string inside a fixed label.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class RequestedSourceString {
    private final String value;

    public RequestedSourceString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedSourceString)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((RequestedSourceString) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "_Requested_Source_String_(value=" + this.value + ')';
    }
}
