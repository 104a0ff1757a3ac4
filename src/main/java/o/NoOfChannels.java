/*
 * Value object around a boxed count that may be null, with equality, hash and text following it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * An analytics event's channel count property.
 */
public final class NoOfChannels {
    private final Integer value;

    public NoOfChannels(Integer value) {
        this.value = value;
    }

    public final Integer valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoOfChannels)) {
            return false;
        }
        // areEqual is null-safe, so two instances holding null match.
        return Intrinsics.areEqual(this.value, ((NoOfChannels) obj).value);
    }

    @Override
    public int hashCode() {
        // A null count hashes to 0, consistent with equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NoOfChannels(value=" + this.value + ')';
    }
}
