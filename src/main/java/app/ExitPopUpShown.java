/*
 * Wraps one immutable boolean; equals, hashCode and toString depend only on that value, so two
 * instances holding the same flag are interchangeable as map keys.
 */
package app;

public final class ExitPopUpShown {
    private final boolean value;

    public ExitPopUpShown(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof ExitPopUpShown)) {
            return false;
        }
        ExitPopUpShown exitPopUpShown = (ExitPopUpShown) obj;
        return this.value == exitPopUpShown.value;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; both return paths give the same result, so equal values
        // always share a hash.
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Exit_Pop_Up_Shown_Boolean___(value=" + this.value + ")";
    }
}
