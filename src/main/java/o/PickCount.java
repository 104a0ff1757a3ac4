/*
 * Wraps an int count with value equality. hashCode returns the count itself, so a count of 3
 * hashes to 3.
 */
package o;

public final class PickCount {
    private int count;

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickCount)) {
            return false;
        }
        // Only the count is compared, so two instances with equal counts behave as the same map
        // key.
        return this.count == ((PickCount) obj).count;
    }

    @Override
    public int hashCode() {
        return this.count;
    }

    @Override
    public String toString() {
        return "_Number_Of_Picks_Int__(value=" + this.count + ')';
    }
}
