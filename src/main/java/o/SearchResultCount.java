/*
 * Wraps one int as an immutable value type whose equality, hash code and text form use only that
 * number.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Int value.
 */
public final class SearchResultCount {
    private final int value;

    public SearchResultCount(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultCount)) {
            return false;
        }
        // Intrinsics compares only the wrapped int.
        return this.value == ((SearchResultCount) obj).value;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so equal counts always hash alike; 7 hashes to 7.
        return this.value;
    }

    @Override
    public String toString() {
        int i = this.value;
        return "_Search_result_count_Int(value=" + i + ')';
    }
}
