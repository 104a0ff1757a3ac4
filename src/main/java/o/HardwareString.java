/*
 * Wraps a non-null string in an immutable holder whose equality, hash code and text form all come
 * from that one string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class HardwareString {
    private final String value;

    public HardwareString(String value) {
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
        if (!(obj instanceof HardwareString)) {
            return false;
        }
        // Two wrappers are equal exactly when their strings are equal, which keeps equals
        // consistent with hashCode, since hashCode reuses the string's hash.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((HardwareString) obj).value)) {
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
        return "_Hardware_String(value=" + this.value + ')';
    }
}
