/*
 * Wraps a non-null count so analytics events can compare, hash and print it by value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: how many of the phonebook's contacts are on the app.
 */
public final class ContactsCountProperty {
    private final Integer value;

    public ContactsCountProperty(Integer value) {
        // Throws at once on a null count, which lets hashCode dereference value with no check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getContacts() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsCountProperty)) {
            return false;
        }
        // Compares the wrapped Integers with equals, so two instances holding 5 are equal even if
        // the boxed objects differ.
        return Intrinsics.areEqual(this.value, ((ContactsCountProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // A count of 12 prints as ContactsCountProperty(value=12).
        return "ContactsCountProperty(value=" + this.value + ')';
    }
}
