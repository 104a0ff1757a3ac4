/*
 * Holds a month string and a year string as an immutable pair; equality, hash and text are all
 * derived from both fields together.
 */
package o;

import java.util.Objects;

/**
 * A saved card's expiry month and year, as SavedCardResponse holds it.
 */
public final class CardExpiry {
    private final String month;
    private final String year;

    public CardExpiry(String month, String year) {
        this.month = month;
        this.year = year;
    }

    public String getMonth() {
        return this.month;
    }

    public String getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardExpiry)) {
            return false;
        }
        CardExpiry other = (CardExpiry) obj;
        // Objects.equals allows either field to be null, so two expiries with month "05" and a
        // null year are equal.
        return Objects.equals(this.month, other.month) && Objects.equals(this.year, other.year);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the fields in the same order as equals and counts a null field as
        // zero.
        return Objects.hash(this.month, this.year);
    }

    @Override
    public String toString() {
        return "CardExpiry(month=" + this.month + ", year=" + this.year + ')';
    }
}
