/*
 * Wraps one non-null String as a value type whose equality and hash code both come from that
 * string. toString prints the string inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics value: a wrapped String; equality and hash follow the wrapped value.
 */
public final class AbiListSupplier {
    private final String value;

    public AbiListSupplier(String value) {
        // Null is rejected here, which is why hashCode can dereference value without a check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String get() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbiListSupplier)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((AbiListSupplier) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_All_Supported_A_B_Is_String____(value=" + this.value + ')';
    }
}
