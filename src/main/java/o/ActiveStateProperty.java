/*
 * Holds the activeState string as a value whose equality, hash and toString all come from that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of the UpdateButtonTapped event's activeState property: the update prompt's state when the button was tapped.
 */
public final class ActiveStateProperty {
    private final String activeState;

    public ActiveStateProperty(String activeState) {
        // Construction rejects null, so hashCode below can call activeState.hashCode() safely.
        Intrinsics.checkNotNullParameter(activeState, "activeState");
        this.activeState = activeState;
    }

    public final String getActiveState() {
        return this.activeState;
    }

    @Override
    public boolean equals(Object obj) {
        // Two properties are equal when they are the same object or their strings are equal.
        return this == obj || (obj instanceof ActiveStateProperty && Intrinsics.areEqual(this.activeState, ((ActiveStateProperty) obj).activeState));
    }

    @Override
    public int hashCode() {
        return this.activeState.hashCode();
    }

    @Override
    public String toString() {
        return "ActiveStateProperty(activeState=" + this.activeState + ')';
    }
}
