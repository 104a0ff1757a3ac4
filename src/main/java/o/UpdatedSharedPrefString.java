/*
 * Wraps one non-null string as its own type. Two instances are equal and hash alike exactly when
 * their strings are equal, and toString prints _Updated_Shared_Pref_String__(value=...).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatedSharedPrefString {
    private final String value;

    public UpdatedSharedPrefString(String value) {
        // Rejects null at construction, which lets equals, hashCode and getValue all assume a real
        // string.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof UpdatedSharedPrefString))
            return false;
        UpdatedSharedPrefString other = (UpdatedSharedPrefString) object;
        return !Intrinsics.areEqual(this.value, other.value) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("_Updated_Shared_Pref_String__(value=").append(this.value).append(')').toString();
    }
}
