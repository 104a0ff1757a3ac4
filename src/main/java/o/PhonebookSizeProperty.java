/*
 * Wraps the phonebook's contact count as a non-null Integer with value equality, so two properties
 * holding the same count are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: how many contacts the phonebook holds.
 */
public final class PhonebookSizeProperty {
    private final Integer value;

    public PhonebookSizeProperty(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getSize() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhonebookSizeProperty)) {
            return false;
        }
        // Compares the boxed counts by value through Intrinsics.areEqual, not by reference, so two
        // separate Integer objects holding 500 still match.
        return Intrinsics.areEqual(this.value, ((PhonebookSizeProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PhonebookSizeProperty(value=" + this.value + ')';
    }
}
