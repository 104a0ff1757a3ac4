/*
 * Immutable wrapper whose single public final field holds whatever object is passed in.
 */
package o;

final class ValueHolder<T> {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
