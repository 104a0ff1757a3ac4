/*
 * Holds one Boolean, required by the constructor's check, and exposes it under two getters that
 * return the same field; equality and hashing follow that Boolean alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: whether the user is the group's admin (read as getValue or getAdmin).
 */
public final class IsAdminProperty {
    private final Boolean value;

    public IsAdminProperty(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    public final Boolean getAdmin() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsAdminProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((IsAdminProperty) obj).value);
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor rejects null; Boolean.TRUE hashes to
        // 1231 and Boolean.FALSE to 1237.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "IsAdminProperty(value=" + this.value + ')';
    }
}
