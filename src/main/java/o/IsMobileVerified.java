package o;

/**
 * Value of an analytics event property: whether the user's mobile number is verified.
 *
 * The event classes read it as valueOf().
 */
public final class IsMobileVerified {
    private final boolean value;

    public IsMobileVerified(boolean value) {
        this.value = value;
    }

    public final boolean valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsMobileVerified && this.value == ((IsMobileVerified) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "IsMobileVerified(value=" + this.value + ')';
    }
}
