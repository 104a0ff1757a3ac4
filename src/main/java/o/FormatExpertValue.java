/*
 * Wraps one String, and derives equality, hash and text form from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FormatExpertValue {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // An object equals itself. Otherwise it equals only another FormatExpertValue whose value
        // compares equal.
        if (this != other) {
            if (!(other instanceof FormatExpertValue)) {
                return false;
            }
            // Intrinsics.areEqual is null-safe, so two null values count as equal.
            if (!Intrinsics.areEqual((Object) this.value, (Object) ((FormatExpertValue) other).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // For value abc this gives _Format_Expert_String_(value=abc).
        return new StringBuilder("_Format_Expert_String_(value=").append(this.value).append(')').toString();
    }
}
