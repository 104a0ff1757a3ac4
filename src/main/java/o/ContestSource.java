package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: where a contest-type choice was made, as sent with analytics events.
 */
public final class ContestSource {
    private final String value;

    public ContestSource(String value) {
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
        if (!(obj instanceof ContestSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ContestSource) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Contest_Source_String_(value=" + this.value + ')';
    }
}
