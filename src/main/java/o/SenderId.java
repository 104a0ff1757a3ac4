package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the user id of a message's sender, as sent with
 * analytics events.
 */
public final class SenderId {
    private final long value;

    public SenderId(long value) {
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
        if (!(obj instanceof SenderId)) {
            return false;
        }
        // Intrinsics compares only the wrapped long.
        return this.value == ((SenderId) obj).value;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the long into one int.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        long value = this.value;
        return "__Sender_Id_Long_(value=" + value + ')';
    }
}
