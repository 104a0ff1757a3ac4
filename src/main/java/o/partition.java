/*
 * Wraps one non-null string, with equality, hash and text all based on that value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class partition {

    private final String value;

    public partition(String value) {
        // Rejecting null here lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof partition)) return false;
        partition other = (partition) obj;
        if (!Intrinsics.areEqual((Object) value, (Object) other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // toString uses a fixed label that differs from the class name, so logs show that label.
        return "_Visit_utm_source_String(" + "value=" + value + ')';
    }
}
