package o;

/**
 * Value of an analytics event property: how long the user stayed on a screen, in seconds.
 */
public final class TimeSpent {
    private final long value;

    public TimeSpent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSpent)) {
            return false;
        }
        return this.value == ((TimeSpent) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__TimeSpent_Long_(value=" + this.value + ')';
    }
}
