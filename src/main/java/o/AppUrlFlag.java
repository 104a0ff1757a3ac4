package o;

public final class AppUrlFlag {
    private final boolean value;

    public AppUrlFlag(boolean value) {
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
        if (!(other instanceof AppUrlFlag)) {
            return false;
        }
        if (this.value != ((AppUrlFlag) other).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false falls through to 0, so equal flags always get the same hash
        // code.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public java.lang.String toString() {
        return "_Is_Dream11_U_R_L_Boolean____(value=" + this.value + ')';
    }
}
