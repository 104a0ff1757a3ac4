/*
 * Holds one source string, which may be null, as a value. equals compares the strings and treats
 * two nulls as equal, and getValue and value return the same field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's source property (getValue, also read as value).
 */
public final class EventSourceValue {
    private final String value;

    public EventSourceValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventSourceValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((EventSourceValue) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which stays consistent with equals treating two null values as
        // equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyParser$DataType(value=" + this.value + ')';
    }
}
