/*
 * Wraps a member count already turned into text for an analytics property, equal and hashed by
 * that text alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: a channel's member count, sent as text.
 */
public final class MemberCountText {
    private final String value;

    public MemberCountText(String value) {
        // A null value throws here, so getValue never returns null and hashCode never dereferences
        // null.
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof MemberCountText)) {
            return false;
        }
        // Equality compares the text and parses no number, so "12" and "012" are not equal.
        return Intrinsics.areEqual(this.value, ((MemberCountText) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__MemberCountText_String_(value=" + this.value + ')';
    }
}
