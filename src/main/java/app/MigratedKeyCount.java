/*
 * Wraps one immutable int; equals compares the int and hashCode returns it unchanged, so equal
 * counts always hash alike.
 */
package app;

public final class MigratedKeyCount {
    private final int value;

    public MigratedKeyCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof MigratedKeyCount)) {
            return false;
        }
        MigratedKeyCount migratedKeyCount = (MigratedKeyCount) obj;
        return this.value == migratedKeyCount.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // Prints the wrapped count after a fixed label, for example "(value=3)" for a count of
        // three.
        return "_Migrated_Key_Count_Int__(value=" + this.value + ")";
    }
}
