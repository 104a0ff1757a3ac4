/*
 * An immutable value object whose equality, hash and text all come from its single position
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of the UpdateButtonTapped event's position property: where the update button sits.
 */
public final class PositionProperty {
    private final String position;

    public PositionProperty(String position) {
        // Null is rejected at construction, so hashCode can call position.hashCode() and equals
        // can compare without a null guard.
        Intrinsics.checkNotNullParameter(position, "position");
        this.position = position;
    }

    public final String getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PositionProperty && Intrinsics.areEqual(this.position, ((PositionProperty) obj).position));
    }

    @Override
    public int hashCode() {
        return this.position.hashCode();
    }

    @Override
    public String toString() {
        return "PositionProperty(position=" + this.position + ')';
    }
}
