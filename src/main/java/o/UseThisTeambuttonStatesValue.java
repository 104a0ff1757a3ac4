/*
 * Wraps one non-null string so that two instances are equal and hash alike exactly when their
 * strings are; the constructor's null check lets hashCode call value.hashCode() without a guard.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the state of the card's use-this-team button.
 */
public final class UseThisTeambuttonStatesValue {
    private final String value;

    public UseThisTeambuttonStatesValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual is null-safe equality; an object of another class holding the same
        // string is still unequal.
        return this == obj || (obj instanceof UseThisTeambuttonStatesValue && Intrinsics.areEqual(this.value, ((UseThisTeambuttonStatesValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UseThisTeambuttonStatesValue(value=" + this.value + ')';
    }
}
