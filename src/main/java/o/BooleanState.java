/*
 * Immutable wrapper around one boolean with value-based equality, so two instances holding the
 * same flag are equal and hash alike.
 */
package o;

public final class BooleanState {
    private final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof BooleanState))
            return false;
        BooleanState other = (BooleanState)paramObject;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false, in line with equals.
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_State_filled_Boolean(value=" + this.value + ')';
    }
}
