/*
 * Wraps a non-null contest-type string so analytics events compare, hash and print it by its text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: a contest type, as sent with analytics events.
 */
public final class ContestType {
    private final String value;

    public ContestType(String value) {
        // Throws at once on null, which lets hashCode use value unchecked.
        Intrinsics.checkNotNullParameter(value, "value");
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
        // A ContestSource holding the same text is still not equal, since only a ContestType
        // passes this check.
        if (!(obj instanceof ContestType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ContestType) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // A value of mega prints as __Contest_Type_String_(value=mega).
        return "__Contest_Type_String_(value=" + this.value + ')';
    }
}
