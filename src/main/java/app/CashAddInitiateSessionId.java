package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the session id of the cash-add flow that the wallet link started from.
 */
public final class CashAddInitiateSessionId {
    private final String value;

    public CashAddInitiateSessionId(String value) {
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
        if (!(obj instanceof CashAddInitiateSessionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((CashAddInitiateSessionId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CashAddInitiateSessionId(value=" + this.value + ')';
    }
}
