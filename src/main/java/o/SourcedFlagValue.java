/*
 * Immutable pair of a nullable string flag value and the non-null FlagSource it came from. It has
 * value equality and a readable toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.dream.sports.feature.constants.FlagSource;

public final class SourcedFlagValue {
    private final FlagSource source;
    private final String value;

    public SourcedFlagValue(String value, FlagSource flagSource) {
        // The source is required; the value may be null.
        Intrinsics.checkNotNullParameter(flagSource, "source");
        this.value = value;
        this.source = flagSource;
    }

    public final FlagSource getSource() {
        return this.source;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourcedFlagValue)) {
            return false;
        }
        SourcedFlagValue featureFlagObject = (SourcedFlagValue) obj;
        // Null-safe comparison, so two null values with the same source are equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) featureFlagObject.value)) {
            return false;
        }
        // FlagSource is compared by identity, which is correct for enum constants.
        if (this.source == featureFlagObject.source) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        // Example: value null with any source gives 0 * 31 + source.hashCode(), which is just the
        // source's hash.
        return (str == null ? 0 : str.hashCode()) * 31 + this.source.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text label is "FeatureFlagObject", not the class name.
        sb.append("FeatureFlagObject(value=");
        sb.append(this.value);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
