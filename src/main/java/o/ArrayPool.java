/*
 * Declares a pool that adds objects and gets or removes them by capacity.
 */
package o;

public interface ArrayPool {
    void clear();

    <T> void add(T object);

    <T> T get(int capacity, Class<T> type);

    <T> T remove(int capacity, Class<T> type);

    void remove(int capacity);
}
