/*
 * Wraps one string, which may be null, as an immutable value whose equality, hash and text come
 * from that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A saved card's metadata, as SavedCardResponse holds it.
 */
public final class CardMeta {
    private final String value;

    public CardMeta(String value) {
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
        if (!(obj instanceof CardMeta)) {
            return false;
        }
        // The comparison checks for null first: two null values are equal, and a null value never
        // equals a non-null one.
        return Intrinsics.areEqual(this.value, ((CardMeta) obj).value);
    }

    @Override
    public int hashCode() {
        // Null maps to zero so that instances which are equal under equals also hash alike.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CardMeta(value=" + this.value + ')';
    }
}
