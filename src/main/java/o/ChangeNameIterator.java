/*
 * Iterates a serial descriptor's element names in index order, counting down from getElementsCount
 * and reading each name through getElementName.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ChangeNameIterator
implements Iterator<String>,
KMappedMarker {
    final SerialDescriptor source;
    private int remaining;

    ChangeNameIterator(SerialDescriptor change) {
        this.source = change;
        this.remaining = change.getElementsCount();
    }

    @Override
    public String next() {
        return nextString();
    }

    @Override
    public boolean hasNext() {
        return this.remaining > 0;
    }

    public String nextString() {
        SerialDescriptor change = this.source;
        // With a count of 2, remaining goes from 2 to 1 to 0, so indices 0 and then 1 are read.
        // After that, hasNext is false.
        return change.getElementName(change.getElementsCount() - this.remaining--);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
