package o;

/**
 * Value of an analytics event property: whether the step succeeded.
 *
 * The event classes read it as valueOf().
 */
public final class IsSuccessful {
    private final boolean value;

    public IsSuccessful(boolean value) {
        this.value = value;
    }

    public final boolean valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsSuccessful && this.value == ((IsSuccessful) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "IsSuccessful(value=" + this.value + ')';
    }
}
