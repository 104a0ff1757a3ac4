/*
 * Holds one non-null string that invoke() returns. equals checks identity first, then type, then
 * string content, and hashCode is the string's own hash, so equal values always hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of a "PluggerLogs" event property: the response's status code.
 */
public final class buildTable {
    private final String value;

    public buildTable(String value) {
        // A null argument throws immediately instead of failing later in hashCode.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String invoke() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof buildTable)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((buildTable) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "buildTable(value=" + this.value + ')';
    }
}
