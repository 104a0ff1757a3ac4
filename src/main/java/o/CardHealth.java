/*
 * Wraps one string, which may be null, as an immutable value with equality, hash and text derived
 * from it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A saved card's health status, as SavedCardResponse holds it.
 */
public final class CardHealth {
    private final String value;

    public CardHealth(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardHealth)) {
            return false;
        }
        // Intrinsics.areEqual checks for null first, so two instances that both hold null compare
        // equal.
        return Intrinsics.areEqual(this.value, ((CardHealth) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to zero, which keeps the hash consistent with equals when both
        // values are null.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CardHealth(value=" + this.value + ')';
    }
}
