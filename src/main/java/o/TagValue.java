/*
 * Holds an immutable, non-null string compared by value. Equal strings give equal instances and
 * equal hash codes.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class TagValue {
    private final String value;

    public TagValue(String str) {
        // A null argument throws at construction, so every live instance has a non-null value.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((TagValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Tag_String(value=" + this.value + ')';
    }
}
