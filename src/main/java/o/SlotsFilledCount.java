package o;

/**
 * Value of an analytics event property: the number of filled slots of a group leaderboard band, as
 * sent with analytics events.
 */
public final class SlotsFilledCount {
    private final int value;

    public SlotsFilledCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotsFilledCount)) {
            return false;
        }
        return this.value == ((SlotsFilledCount) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__Slots_Filled_Count_Int_(value=" + this.value + ')';
    }
}
