package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: whether the user operates the channel, sent as text ("true" or "false").
 */
public final class IsOperator {
    private final String value;

    public IsOperator(String value) {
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
        if (!(obj instanceof IsOperator)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((IsOperator) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__IsOperator_String_(value=" + this.value + ')';
    }
}
