package o;

/**
 * Value of an analytics event property: whether the tour pack is on (read as getValue()).
 */
public final class TourPackFlagValue {
    private final boolean value;

    public TourPackFlagValue(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TourPackFlagValue && java.util.Objects.equals(this.value, ((TourPackFlagValue) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TourPackFlagValue(value=" + this.value + ')';
    }
}
