/*
 * Immutable wrapper around a boolean with value equality, so two wrappers of the same flag are
 * interchangeable as keys.
 */
package o;

public final class ViewAllLoaded {
    private final boolean value;

    public ViewAllLoaded(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewAllLoaded)) {
            return false;
        }
        // Any argument that is not a ViewAllLoaded, null included, is unequal.
        return this.value == ((ViewAllLoaded) obj).value;
    }

    public int hashCode() {
        // true hashes to 1 and false to 0, matching equals.
        return this.value ? 1 : 0;
    }

    public String toString() {
        return "_View_All_Loaded_Boolean__(value=" + this.value + ')';
    }
}
