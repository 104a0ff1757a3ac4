/*
 * Immutable holder for one value, printed as Empty[value] by toString.
 */
package app;

final class EmptyValue {
    public final Object value;

    public EmptyValue(Object obj) {
        this.value = obj;
    }

    public String toString() {
        return "Empty[" + this.value + ']';
    }
}
