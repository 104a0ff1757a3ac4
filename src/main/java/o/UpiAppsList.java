/*
 * Wraps one non-null String as an immutable value type whose equality, hash code and text form
 * come only from that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a String value.
 */
public final class UpiAppsList {
    private final String value;

    public UpiAppsList(String value) {
        // Constructing with null fails here, so hashCode can call value.hashCode() without a null
        // check.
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
        if (!(obj instanceof UpiAppsList)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((UpiAppsList) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        String str = this.value;
        return "_Upiappslist_String(value=" + str + ')';
    }
}
