/*
 * Immutable wrapper for one non-null string with value equality; its toString label is
 * "_Giphy_media_id_String".
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class colorString {
    private final String value;

    public colorString(String value) {
        // Rejecting null here is what allows hashCode to call value.hashCode() without a check.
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
        if (!(obj instanceof colorString)) {
            return false;
        }
        // Two wrappers are equal exactly when their strings are equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((colorString) obj).value)) {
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
        StringBuilder sb = new StringBuilder();
        sb.append("_Giphy_media_id_String(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
