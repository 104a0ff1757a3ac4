package o;

/**
 * Marker type for values holding a color.
 * Wraps one int. Two instances are equal exactly when their values match, and the hash is the
 * value itself.
 */
public final class ColorValue implements Value {

    private final int value;

    public ColorValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorValue)) {
            return false;
        }
        return this.value == ((ColorValue) object).value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "_Group_leaderboard_rank_Int(value=" + this.value + ')';
    }
}
