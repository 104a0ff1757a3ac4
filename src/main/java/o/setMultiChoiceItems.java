/*
 * Immutable pair of a message string and a disablePayment string, with value-based equals and
 * hashCode and a toString labelled SavedCardHealth.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class setMultiChoiceItems {
    private final String disablePayment;
    private final String message;

    public setMultiChoiceItems() {
        // Mask 3 sets both bits, so both fields default to empty strings.
        this(null, null, 3);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getDisablePayment() {
        return this.disablePayment;
    }

    public setMultiChoiceItems(String message, String disablePayment) {
        // Null for either argument is rejected here with an exception.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(disablePayment, "disablePayment");
        this.message = message;
        this.disablePayment = disablePayment;
    }

    @Override
    public int hashCode() {
        String str = this.message;
        int i = 0;
        // Null-tolerant hash: a null field counts as 0, combined as 31 times the message hash plus
        // the disablePayment hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.disablePayment;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "SavedCardHealth(message=" + this.message + ", disablePayment=" + this.disablePayment + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setMultiChoiceItems)) {
            return false;
        }
        setMultiChoiceItems other = (setMultiChoiceItems) obj;
        if (!Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.disablePayment, (Object) other.disablePayment)) {
            return false;
        }
        return true;
    }

    public setMultiChoiceItems(String str, String str2, int i) {
        // Bit 1 of i empties message and bit 2 empties disablePayment, e.g. i = 2 keeps str but
        // sets disablePayment to an empty string.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }
}
