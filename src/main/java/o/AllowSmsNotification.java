package o;

/**
 * Value of an analytics event property: whether the user allows SMS notifications.
 *
 * The event classes read it as $values().
 */
public final class AllowSmsNotification {
    private final boolean value;

    public AllowSmsNotification(boolean value) {
        this.value = value;
    }

    public final boolean $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AllowSmsNotification && this.value == ((AllowSmsNotification) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "AllowSmsNotification(value=" + this.value + ')';
    }
}
