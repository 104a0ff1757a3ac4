/*
 * Holds an immutable, non-null string. Two instances are equal and hash alike exactly when their
 * strings are equal, so the wrapper works as a map key.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class MetaData {
    private final String value;

    public MetaData(String str) {
        // A null argument throws here at construction, which lets hashCode call value.hashCode()
        // without a null check.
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
        if (!(obj instanceof MetaData)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((MetaData) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Meta_Data_String_(value=" + this.value + ')';
    }
}
