/*
 * Wraps one string with value equality; for the value a, toString prints
 * _Requested_Value_String_(value=a).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RequestedValue {
    private final String value;

    public RequestedValue(String str) {
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedValue)) {
            return false;
        }
        // The wrapped strings are compared null-safely, so two instances holding null are equal.
        if (!Intrinsics.areEqual(this.value, ((RequestedValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Requested_Value_String_(value=" + this.value + ')';
    }
}
