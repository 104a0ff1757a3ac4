/*
 * Holds a non-null artifact name as an immutable value; two instances are equal, and hash alike,
 * exactly when their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public final class ArtifactName {
    private final String value;

    public ArtifactName(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ArtifactName)) {
            return false;
        } else {
            ArtifactName other = (ArtifactName) o;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Artifact_Name_String_(value=" + this.value + ')';
    }
}
