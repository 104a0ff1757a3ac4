/*
 * Wraps one error message string as a value. Two instances are equal and hash alike when their
 * strings are equal, and toString shows the string inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: error message that an analytics event reports.
 */
public final class ErrorMessage {
    private final String value;

    public ErrorMessage(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode without a null check.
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
        if (!(obj instanceof ErrorMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ErrorMessage) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Error_Message_String_(value=" + this.value + ')';
    }
}
