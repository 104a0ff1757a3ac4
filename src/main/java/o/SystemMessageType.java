package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the type of a chat system message, as sent with analytics events.
 */
public final class SystemMessageType {
    private final String value;

    public SystemMessageType(String value) {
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
        if (!(obj instanceof SystemMessageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SystemMessageType) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__System_Message_Type_String_(value=" + this.value + ')';
    }
}
