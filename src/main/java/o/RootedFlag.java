/*
 * Immutable boolean wrapper with value equality: two instances are equal exactly when their flags
 * match, and toString prints the flag under a fixed label.
 */
package o;

public final class RootedFlag {
    private final boolean rooted;

    public RootedFlag(boolean rooted) {
        this.rooted = rooted;
    }

    public final boolean isRooted() {
        return this.rooted;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootedFlag)) {
            return false;
        }
        return this.rooted == ((RootedFlag) obj).rooted;
    }

    /**
     * Returns 1 when rooted and 0 otherwise, matching equals.
     */
    public int hashCode() {
        boolean flag = this.rooted;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "_Is_Rooted_Boolean_(value=" + this.rooted + ')';
    }
}
