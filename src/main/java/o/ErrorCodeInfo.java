package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: HTTP code of a failed request as text, as sent with analytics events.
 */
public final class ErrorCodeInfo {
    private final String value;

    public ErrorCodeInfo(String value) {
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
        if (!(obj instanceof ErrorCodeInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ErrorCodeInfo) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Error_Code_String_(value=" + this.value + ')';
    }
}
