/*
 * Immutable wrapper around one non-null string, with equality, hash code and text form all derived
 * from that value, so two instances holding equal strings compare equal and land in the same hash
 * bucket.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class AttributionMetadataString {
    private final String value;

    public AttributionMetadataString(String str) {
        // Rejecting null here is what lets hashCode call value.hashCode() without its own null
        // check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributionMetadataString)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AttributionMetadataString) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Attribution_Metadata_String_(value=" + this.value + ')';
    }
}
