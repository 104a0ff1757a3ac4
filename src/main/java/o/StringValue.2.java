package o;

/**
 * Immutable non-null string wrapper whose equality and hash follow the wrapped string.
 */
public final class StringValue {
    private final String value;

    public StringValue(String value) {
        RuntimeChecks.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue stringValue = (StringValue) obj;
        // Equality is by content, so two wrappers of equal strings compare equal.
        if (!RuntimeChecks.areEqual(this.value, stringValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Parent_Message_String_(value=" + this.value + ')';
    }
}
