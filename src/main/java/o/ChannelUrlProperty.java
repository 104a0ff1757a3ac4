package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the chat channel's url (read as getValue by some events, getUrl by others).
 */
public final class ChannelUrlProperty {
    private final String value;

    public ChannelUrlProperty(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getUrl() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelUrlProperty)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ChannelUrlProperty) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelUrlProperty(value=" + this.value + ')';
    }
}
