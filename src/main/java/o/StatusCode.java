/*
 * Wraps one non-null String as an immutable value type; equals, hashCode and toString read only
 * that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a String value.
 */
public final class StatusCode {
    private final String value;

    public StatusCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof StatusCode)) {
            return false;
        }
        // Equal strings mean equal instances, which matches hashCode, since it returns the
        // string's own hash.
        return Intrinsics.areEqual(this.value, ((StatusCode) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String str = this.value;
        return "_Status_Code_String_(value=" + str + ')';
    }
}
