package o;

/**
 * Value of an analytics event property: the number of reactions on a chat message, as sent with
 * analytics events.
 */
public final class ReactionCount {
    private final int value;

    public ReactionCount(int value) {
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
        if (!(obj instanceof ReactionCount)) {
            return false;
        }
        return this.value == ((ReactionCount) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__Reaction_Count_Int_(value=" + this.value + ')';
    }
}
