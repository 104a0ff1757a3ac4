package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the other user's id.
 *
 * The event classes read it as getValue(), getOtherUserId(), value(); all give the same value.
 */
public final class getPivotY {
    private final String value;

    public getPivotY(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getOtherUserId() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getPivotY && Intrinsics.areEqual(this.value, ((getPivotY) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getPivotY(value=" + this.value + ')';
    }
}
