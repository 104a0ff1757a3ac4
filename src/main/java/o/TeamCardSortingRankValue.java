/*
 * Wraps a primitive int and compares by value, so the property can be checked against earlier
 * values.
 */
package o;

/**
 * Value of an analytics event property: the team card's sorting rank (read as getValue()).
 */
public final class TeamCardSortingRankValue {
    private final int value;

    public TeamCardSortingRankValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals boxes both ints, so two instances are equal exactly when their ranks are
        // the same number.
        return this == obj || (obj instanceof TeamCardSortingRankValue && java.util.Objects.equals(this.value, ((TeamCardSortingRankValue) obj).value));
    }

    @Override
    public int hashCode() {
        // A boxed Integer's hash is the int itself, so rank 3 hashes to 3.
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TeamCardSortingRankValue(value=" + this.value + ')';
    }
}
