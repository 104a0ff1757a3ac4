package o;

public final class EmulatorFlag {
    private final boolean emulator;

    public EmulatorFlag(boolean emulator) {
        this.emulator = emulator;
    }

    public final boolean getValue() {
        return this.emulator;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmulatorFlag)) {
            return false;
        }
        if (this.emulator != ((EmulatorFlag) other).emulator) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, which keeps the hash code in line with equals.
        boolean z = this.emulator;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public java.lang.String toString() {
        return "_Is_Emulator_Boolean_(value=" + this.emulator + ')';
    }
}
