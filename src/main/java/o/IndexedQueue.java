/*
 * Queue that adds clearIgnoringIndexes and a typed removeTyped for implementers.
 */
package o;

import java.util.Queue;

public interface IndexedQueue<T> extends Queue<T> {
    void clearIgnoringIndexes();

    boolean removeTyped(T element);
}
