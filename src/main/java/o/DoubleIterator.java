/*
 * Base for read-only iterators over primitive doubles: subclasses supply hasNext and nextDouble,
 * and next boxes each value.
 */
package o;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class DoubleIterator implements Iterator, KMappedMarker {
    public abstract double nextDouble();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        return Double.valueOf(nextDouble());
    }
}
