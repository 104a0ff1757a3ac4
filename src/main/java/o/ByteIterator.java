/*
 * Base for read-only iterators over primitive bytes: subclasses supply hasNext and nextByte, next
 * boxes each byte, and remove always throws.
 */
package o;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    @Override // java.util.Iterator
    public Object next() {
        return nextByte();
    }

    public abstract byte nextByte();

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
