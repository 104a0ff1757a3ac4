package o;

/**
 * Value of an analytics event property: the filter the user selected (read as getValue()).
 */
public final class FilterSelectionValue {
    private final String value;

    public FilterSelectionValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FilterSelectionValue && java.util.Objects.equals(this.value, ((FilterSelectionValue) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "FilterSelectionValue(value=" + this.value + ')';
    }
}
