/*
 * Pairs an iterator over T values with a method that maps one T to a K.
 */
package o;

import java.util.Iterator;

public interface MappedIterable<T, K> {

    Iterator<T> iterator();

    K map(T val);
}
