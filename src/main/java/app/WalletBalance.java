/*
 * Wraps one balance string as a value object. The constructor rejects a null string through
 * Kotlin's parameter check. Equality, hash and text all come from that string alone, so two
 * instances holding "12.50" are equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value of an analytics event property: the linked wallet's balance.
 */
public final class WalletBalance {
    private final String value;

    public WalletBalance(String value) {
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
        if (!(obj instanceof WalletBalance)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((WalletBalance) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "WalletBalance(value=" + this.value + ')';
    }
}
