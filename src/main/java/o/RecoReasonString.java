/*
 * Wraps a single non-null string with value semantics: equals and hashCode rely only on that
 * string, and toString shows it under a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RecoReasonString {
    private final String value;

    public RecoReasonString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoReasonString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RecoReasonString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Reco_reason_String(value=" + this.value + ')';
    }
}
