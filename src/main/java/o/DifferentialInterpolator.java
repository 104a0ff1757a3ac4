/*
 * Wraps one immutable int with value semantics: instances are equal when their ints match, the
 * hash code is the int itself, and both getValue and invoke return it.
 */
package o;

public final class DifferentialInterpolator {
    private final int value;

    public DifferentialInterpolator(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final int invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DifferentialInterpolator)) {
            return false;
        }
        DifferentialInterpolator differentialInterpolator = (DifferentialInterpolator)object;
        return this.value == differentialInterpolator.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // For a value of 7 this yields _Tour_Id_Int_(value=7).
        return "_Tour_Id_Int_(value=" + this.value + ')';
    }
}
