package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the type of a chat message, as sent with analytics events.
 */
public final class MessageType {
    private final String value;

    public MessageType(String value) {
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
        if (!(obj instanceof MessageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((MessageType) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Message_Type_String_(value=" + this.value + ')';
    }
}
