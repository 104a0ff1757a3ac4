/*
 * Immutable wrapper around a non-null string with value equality: instances with equal strings are
 * equal and share the string's hash.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdViewed {
    private final String value;

    public UserIdViewed(String value) {
        // Kotlin's check throws on null, which is why hashCode can call value.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdViewed)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((UserIdViewed) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Useridviewed_String(value=" + this.value + ')';
    }
}
