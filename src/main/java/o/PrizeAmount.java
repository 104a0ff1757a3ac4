/*
 * Immutable wrapper around one double prize value, with value-based equality, hashing and a
 * labelled string form.
 */
package o;

public final class PrizeAmount {
    private final double value;

    public PrizeAmount(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        boolean z;
        if (this != other) {
            if (other instanceof PrizeAmount) {
                // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching how
                // the boxed Double hashes below, so equal objects always share a hash.
                if (Double.compare(this.value, ((PrizeAmount) other).value) == 0) {
                    z = true;
                    return z;
                }
            }
            z = false;
            return z;
        }
        z = true;
        return z;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
        double d = this.value;
        StringBuilder stringBuilder = new StringBuilder();
        // For example a value of 50.0 prints as _Prize_Amount_Double_(value=50.0).
        stringBuilder.append("_Prize_Amount_Double_(value=");
        stringBuilder.append(d);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
