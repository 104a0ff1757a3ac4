/*
 * Wraps one long as an immutable value type whose equality, hash code and text form use only that
 * number.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Long value.
 */
public final class MessageId {
    private final long value;

    public MessageId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageId)) {
            return false;
        }
        // Intrinsics compares only the wrapped long.
        return this.value == ((MessageId) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so 1L << 32 and 1 both hash to 1 while
        // staying unequal.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        long value = this.value;
        return "__Message_Id_Long_(value=" + value + ')';
    }
}
