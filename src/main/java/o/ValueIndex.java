/*
 * Declares lookups between values and integer positions, a count and a label.
 */
package o;

interface ValueIndex<T> {
    int indexOf(T t);

    String label();

    T valueAt(int i);

    int count();
}
