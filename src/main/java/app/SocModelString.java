/*
 * Holds a single non-null string, checked at construction, and gives it value-based equality,
 * hashing and a labelled toString.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class SocModelString {
    private final String value;

    public SocModelString(String str) {
        Intrinsics.checkNotNull(str, "value");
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
        if (!(obj instanceof SocModelString)) {
            return false;
        }
        // Two instances are equal exactly when their strings are equal, whatever their identity.
        if (!Intrinsics.areEqual(this.value, ((SocModelString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor guarantees a non-null value, so this never throws and stays consistent
        // with equals.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Soc_Model_String_(value=" + this.value + ')';
    }
}
