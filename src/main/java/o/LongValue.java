/*
 * Immutable holder of one long, compared and hashed by that value alone.
 */
package o;

public final class LongValue {
    private final long value;

    public LongValue(long value) {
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
        if (!(obj instanceof LongValue)) {
            return false;
        }
        LongValue longValue = (LongValue) obj;
        if (this.value != longValue.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low 32, so values differing only in their
        // high bits still hash apart.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Parent_Message_Sender_Id_Long___(value=" + this.value + ')';
    }
}
