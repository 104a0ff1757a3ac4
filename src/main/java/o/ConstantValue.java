/*
 * Holds one fixed value as the non-empty case of OptionalValue: isEmpty answers false, and
 * equality and hashing depend only on the wrapped value, so two instances holding equal values are
 * interchangeable as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantValue<T> extends OptionalValue<T> {
    private final T value;

    public ConstantValue(T t) {
        super((byte) 0);
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }

    public final String toString() {
        ValuePrinter.Companion companion = ValuePrinter.Companion;
        return describe(ValuePrinter.Companion.defaultPrinter());
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ConstantValue) && Intrinsics.areEqual(this.value, ((ConstantValue) obj).value);
        }
        return true;
    }

    /**
     * A null value hashes to 0, which agrees with equals, where two nulls count as equal.
     */
    public final int hashCode() {
        T t = this.value;
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }

    @Override // o.OptionalValue
    public final boolean isEmpty() {
        return false;
    }
}
