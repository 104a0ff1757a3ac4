/*
 * Wraps one non-null String. Equality and hash come from that string, and toString puts the string
 * inside a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class VariableValue {

    private final String value;

    public VariableValue(String value) {
        // A null value fails here, and the Kotlin intrinsic's exception names "value".
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof VariableValue)) {
                return false;
            }

            VariableValue otherValue = (VariableValue) other;
            if (!Intrinsics.areEqual(this.value, otherValue.value)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, a value of "x" gives "_Error_Message_String_(value=x)".
        return "_Error_Message_String_(value=" + this.value + ')';
    }

}
