/*
 * A value wrapper around a string that cannot be null. Equality, hash code and toString depend
 * only on that string, so two instances holding the same text act as the same key in hashed
 * collections.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class BoardString {
    private final String value;

    public BoardString(String value) {
        // A null value throws here at construction, so getValue, equals and hashCode never meet
        // null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((BoardString) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Board_String(value=" + this.value + ')';
    }
}
