package o;

/**
 * Value of an analytics event property: whether the shared team card carries a caption.
 */
public final class IsCaptionValue {
    private final boolean value;

    public IsCaptionValue(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsCaptionValue && this.value == ((IsCaptionValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "IsCaptionValue(value=" + this.value + ')';
    }
}
