package o;

/**
 * Value of an analytics event property: whether the user is the channel's admin.
 *
 * The event classes read it as getValue(), getIsAdmin(); all give the same value.
 */
public final class buildRectangles {
    private final boolean value;

    public buildRectangles(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final boolean getIsAdmin() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof buildRectangles && this.value == ((buildRectangles) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "buildRectangles(value=" + this.value + ')';
    }
}
