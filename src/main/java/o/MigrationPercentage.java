/*
 * Holds a double immutably, with equality, hashing and text based on that value.
 */
package o;

public final class MigrationPercentage {
    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationPercentage)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This keeps equals
        // consistent with Double.hashCode.
        return Double.compare(this.value, ((MigrationPercentage) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("_Migration_Percentage_Double_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    private final double value;

    public MigrationPercentage(double d) {
        this.value = d;
    }
}
