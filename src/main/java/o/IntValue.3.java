/*
 * Immutable holder of a single int with value equality: new IntValue(7) equals any other
 * IntValue(7), and its hashCode is 7.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Intrinsics and hashing depend only on the wrapped int.
 */
public final class IntValue {
    private final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        // Only the int is compared, so distinct instances holding the same number are equal.
        if (this.value != ((IntValue) obj).value) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        // toString prints the value under a label that is not the class name, so logs show that
        // label.
        return "_Is_Source_Fc_C_T_A_Int_____(value=" + this.value + ')';
    }
}
