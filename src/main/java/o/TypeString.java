/*
 * Wraps one required string as its own type. Equality and hashing go by the string, and toString
 * prints the form _Type_String(value=...).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class TypeString {
    private final String value;

    public TypeString(String value) {
        // A null value throws here, which lets hashCode call value.hashCode() without a guard.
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
        if (!(object instanceof TypeString))
            return false;
        TypeString other = (TypeString) object;
        return !Intrinsics.areEqual(this.value, other.value) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("_Type_String(value=").append(this.value).append(')').toString();
    }
}
