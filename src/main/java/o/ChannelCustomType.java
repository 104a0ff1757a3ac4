package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the custom type of a chat channel, as sent with analytics events.
 */
public final class ChannelCustomType {
    private final String value;

    public ChannelCustomType(String value) {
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
        if (!(obj instanceof ChannelCustomType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ChannelCustomType) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Channel_Custom_Type_String_(value=" + this.value + ')';
    }
}
