/*
 * Holds one int group count as an immutable value, and both equality and hashing depend on that
 * count alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a number of groups.
 */
public final class GroupCount {
    /**
     * Intrinsics and hashing depend only on this count.
     */
    private final int count;

    public GroupCount(int count) {
        this.count = count;
    }

    final public int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupCount)) {
            return false;
        } else {
            GroupCount that = (GroupCount)other;
            if (this.count != that.count) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Returning the count itself keeps equal instances hashing alike, because equals compares
        // only the count.
        return this.count;
    }

    @Override
    public String toString() {
        // Plain concatenation: a count of 3 prints as _No_Of_Groups_Int__(value=3).
        return "_No_Of_Groups_Int_" + "_(" + "value=" + this.count + ')';
    }
}
