package o;

/**
 * Value of an analytics event property: whether the user is the channel's admin.
 */
public final class getAnimateRelativeTo {
    private final boolean value;

    public getAnimateRelativeTo(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getAnimateRelativeTo && this.value == ((getAnimateRelativeTo) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "getAnimateRelativeTo(value=" + this.value + ')';
    }
}
