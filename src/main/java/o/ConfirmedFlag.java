package o;

public final class ConfirmedFlag {
    private final boolean value;

    public ConfirmedFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmedFlag)) {
            return false;
        }
        if (this.value != ((ConfirmedFlag) other).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, which keeps the hash consistent with equals.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public java.lang.String toString() {
        return "_Is_Confirmed_Boolean_(value=" + this.value + ')';
    }
}
