/*
 * Wraps a non-null string as a value type. Equality and hash follow the string, so two instances
 * with equal text act as the same map key.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenName {
    private final String value;

    public ScreenName(String str) {
        // Rejecting null here lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ScreenName) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Screen_Name_String_(value=" + this.value + ')';
    }
}
