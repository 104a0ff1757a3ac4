package o;

/**
 * Value of an analytics event property: the user's current deposit balance.
 *
 * The event classes read it as $values().
 */
public final class isNull {
    private final double value;

    public isNull(double value) {
        this.value = value;
    }

    public final double $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof isNull && Double.compare(this.value, ((isNull) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "isNull(value=" + this.value + ')';
    }
}
