/*
 * Wraps one int value with equality, hashing and toString behaviour based only on that int.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLength {
    private final int value;

    public MessageLength(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Intrinsics compares only the wrapped int; any other type is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageLength)) {
            return false;
        }
        return this.value == ((MessageLength) obj).value;
    }

    /**
     * Using the int itself as the hash keeps it consistent with equals: two instances that both
     * wrap 5 both hash to 5.
     */
    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "_Message_length_Int(value=" + this.value + ')';
    }
}
