package o;

/**
 * Value of an analytics event property: the filter the user selected (read as getValue()).
 */
public final class CustomAttribute$AttributeType {
    private final String value;

    public CustomAttribute$AttributeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CustomAttribute$AttributeType && java.util.Objects.equals(this.value, ((CustomAttribute$AttributeType) obj).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CustomAttribute$AttributeType(value=" + this.value + ')';
    }
}
