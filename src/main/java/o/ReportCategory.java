/*
 * Wraps a non-null string. Equality and hashing use only that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCategory {
    private final String value;

    public ReportCategory(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Intrinsics and hash depend only on value. The constructor rejects null, so hashCode cannot
     * fail.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ReportCategory) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The text in front of value is kept exactly as written.
        return "__Report_Category_String_(value=" + this.value + ')';
    }
}
