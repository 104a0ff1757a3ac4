/*
 * Wraps one string, which may be null, as an immutable value; equality, hash and text depend only
 * on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A saved card's type (credit, debit ...), as SavedCardResponse holds it.
 */
public final class CardType {
    private final String value;

    public CardType(String value) {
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
        if (!(obj instanceof CardType)) {
            return false;
        }
        // Intrinsics.areEqual checks for null first, so two instances that both hold null compare
        // equal.
        return Intrinsics.areEqual(this.value, ((CardType) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to zero and a non-null one to its string hash, matching equals in
        // both cases.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CardType(value=" + this.value + ')';
    }
}
