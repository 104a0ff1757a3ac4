/*
 * Minimal queue contract: offer adds an element, poll removes one and may throw, clear empties it.
 */
package o;

public interface BasicQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
