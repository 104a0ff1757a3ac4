/*
 * Wraps a chat message id as text for an analytics property, equal and hashed by that text alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the chat message's id.
 */
public final class MessageIdValue {
    private final String value;

    public MessageIdValue(String value) {
        // Rejecting null here keeps hashCode and toString from ever meeting a null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageIdValue && Intrinsics.areEqual(this.value, ((MessageIdValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MessageIdValue(value=" + this.value + ')';
    }
}
