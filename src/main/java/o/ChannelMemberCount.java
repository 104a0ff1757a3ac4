package o;

/**
 * Value of an analytics event property: the number of members of a chat channel, as sent with
 * analytics events.
 */
public final class ChannelMemberCount {
    private final int value;

    public ChannelMemberCount(int value) {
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
        if (!(obj instanceof ChannelMemberCount)) {
            return false;
        }
        return this.value == ((ChannelMemberCount) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "__Channel_Member_Count_Int_(value=" + this.value + ')';
    }
}
