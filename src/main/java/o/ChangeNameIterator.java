package o;

import java.util.Iterator;

/**
 * Read-only iterator counting down from the name count taken at construction.
 */
public final class ChangeNameIterator
implements Iterator<String>,
scrollListBy {
    final onFieldChange source;
    private int remaining;

    ChangeNameIterator(onFieldChange change) {
        this.source = change;
        this.remaining = change.$values();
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
        onFieldChange change = this.source;
        // Index is count minus remaining before decrement: with 3 names this yields 0, 1, 2.
        return change.invoke(change.$values() - this.remaining--);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
