/*
 * Immutable holder of one non-null String, whose equality and hash follow the string's content.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String value) {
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
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue stringValue = (StringValue) obj;
        // Intrinsics is by content, so two wrappers of equal strings compare equal.
        if (!Intrinsics.areEqual(this.value, stringValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal strings always give equal hash codes.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Parent_Message_String_(value=" + this.value + ')';
    }
}
