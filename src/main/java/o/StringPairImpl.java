/*
 * Immutable pair of two strings, either of which may be null, with equality and hashing built from
 * both.
 */
package o;

import java.util.Objects;

/**
 * The StringPair that StringPair.of makes: the two strings, compared by value.
 */
final class StringPairImpl extends StringPair {
    private final String first;
    private final String second;

    StringPairImpl(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String first() {
        return this.first;
    }

    @Override
    public String second() {
        return this.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any StringPair can compare equal through its accessors, not only this class.
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) obj;
        // Objects.equals is null-safe, so two pairs that both hold nulls are equal.
        return Objects.equals(this.first, other.first()) && Objects.equals(this.second, other.second());
    }

    @Override
    public int hashCode() {
        // Hashes both parts null-safely, which keeps the hash consistent with equals.
        return Objects.hash(this.first, this.second);
    }

    @Override
    public String toString() {
        return "StringPair{first=" + this.first + ", second=" + this.second + "}";
    }
}
