/*
 * Iterates a serial descriptor's element descriptors in index order by counting down a remaining
 * total, which is taken from getElementsCount at construction.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ChangeItemIterator implements Iterator<SerialDescriptor>, KMappedMarker {
    private int remaining;
    final SerialDescriptor source;

    ChangeItemIterator(SerialDescriptor change) {
        this.source = change;
        this.remaining = change.getElementsCount();
    }

    @Override
    public boolean hasNext() {
        if (this.remaining > 0) {
            return true;
        }
        return false;
    }

    @Override
    public SerialDescriptor next() {
        return nextItem();
    }

    public SerialDescriptor nextItem() {
        SerialDescriptor change = this.source;
        // The index is the count minus remaining, read before the decrement. With 3 elements,
        // successive calls read indices 0, 1 and 2, after which hasNext returns false.
        return change.getElementDescriptor(change.getElementsCount() - this.remaining--);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
