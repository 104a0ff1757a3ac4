/*
 * Extends Accessor with two lookups returning an Accessor for an integer position.
 */
package o;

public interface IndexedAccessor<T> extends Accessor<T> {
    Accessor<T> find(int index);

    Accessor<T> get(int rawIndex);
}
