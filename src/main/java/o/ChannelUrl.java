/*
 * Wraps one string, which must not be null, as an immutable value whose equality, hash and text
 * all come from that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: channel url of a chat, as sent with analytics events.
 */
public final class ChannelUrl {
    private final String value;

    public ChannelUrl(String value) {
        // A null argument throws at construction, so hashCode can call value.hashCode() directly
        // without a null check.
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
        if (!(obj instanceof ChannelUrl)) {
            return false;
        }
        // Two instances are equal exactly when their strings are equal by content.
        return Intrinsics.areEqual(this.value, ((ChannelUrl) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Channel_Url_String_(value=" + this.value + ')';
    }
}
