/*
 * Wraps a single non-null string as a value object whose equality, hash and text form all derive
 * from that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StateValue {
    private final String value;

    public StateValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateValue)) {
            return false;
        }
        StateValue other = (StateValue) obj;
        // Equality uses only the string, matching hashCode, so two instances with the same text
        // are interchangeable as map keys.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Use_This_Teambutton_States_String___(value=" + this.value + ')';
    }
}
