package o;

/**
 * Value of an analytics event property: whether the user's communication email is verified.
 *
 * The event classes read it as Instrument().
 */
public final class IsCommEmailVerified {
    private final boolean value;

    public IsCommEmailVerified(boolean value) {
        this.value = value;
    }

    public final boolean Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsCommEmailVerified && this.value == ((IsCommEmailVerified) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "IsCommEmailVerified(value=" + this.value + ')';
    }
}
