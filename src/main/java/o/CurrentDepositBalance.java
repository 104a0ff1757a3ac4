package o;

/**
 * Value of an analytics event property: the user's current deposit balance.
 *
 * The event classes read it as $values().
 */
public final class CurrentDepositBalance {
    private final double value;

    public CurrentDepositBalance(double value) {
        this.value = value;
    }

    public final double $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentDepositBalance && Double.compare(this.value, ((CurrentDepositBalance) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CurrentDepositBalance(value=" + this.value + ')';
    }
}
