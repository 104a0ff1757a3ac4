package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the chat channel's URL.
 *
 * The event classes read it as getValue(), getChannelUrl(), value(); all give the same value.
 */
public final class getValueFor {
    private final String value;

    public getValueFor(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getChannelUrl() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getValueFor && Intrinsics.areEqual(this.value, ((getValueFor) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getValueFor(value=" + this.value + ')';
    }
}
