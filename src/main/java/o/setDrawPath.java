package o;

/**
 * Value of an analytics event property: whether the step succeeded.
 *
 * The event classes read it as valueOf().
 */
public final class setDrawPath {
    private final boolean value;

    public setDrawPath(boolean value) {
        this.value = value;
    }

    public final boolean valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof setDrawPath && this.value == ((setDrawPath) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "setDrawPath(value=" + this.value + ')';
    }
}
