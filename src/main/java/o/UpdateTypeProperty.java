/*
 * Wraps a non-null update type string as a value object whose equality, hash and text all come
 * from that one string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of the UpdateButtonTapped event's updateType property: the kind of update offered.
 */
public final class UpdateTypeProperty {
    private final String updateType;

    public UpdateTypeProperty(String updateType) {
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        this.updateType = updateType;
    }

    public final String getUpdateType() {
        return this.updateType;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then type, so a plain String with the same text is never equal to
        // this wrapper.
        return this == obj || (obj instanceof UpdateTypeProperty && Intrinsics.areEqual(this.updateType, ((UpdateTypeProperty) obj).updateType));
    }

    @Override
    public int hashCode() {
        return this.updateType.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateTypeProperty(updateType=" + this.updateType + ')';
    }
}
