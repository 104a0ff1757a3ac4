package o;

/**
 * Value of an analytics event property: how many messages the user sent while a chat was open.
 */
public final class NoOfMessages {
    private final int value;

    public NoOfMessages(int value) {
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
        if (!(obj instanceof NoOfMessages)) {
            return false;
        }
        return this.value == ((NoOfMessages) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "__NoOfMessages_Int_(value=" + this.value + ')';
    }
}
