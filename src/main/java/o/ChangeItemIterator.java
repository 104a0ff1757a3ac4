package o;

import java.util.Iterator;

/**
 * Read-only iterator counting down from the item count taken at construction.
 */
public final class ChangeItemIterator implements Iterator<onFieldChange>, scrollListBy {
    private int remaining;
    final onFieldChange source;

    ChangeItemIterator(onFieldChange change) {
        this.source = change;
        // The count is fixed here; a source that changes size later misaligns the indices.
        this.remaining = change.$values();
    }

    @Override
    public boolean hasNext() {
        if (this.remaining > 0) {
            return true;
        }
        return false;
    }

    @Override
    public onFieldChange next() {
        return nextItem();
    }

    public onFieldChange nextItem() {
        onFieldChange change = this.source;
        // Index is count minus remaining before decrement: with 3 items this yields 0, 1, 2.
        return change.CampaignStorageManager$storage$2(change.$values() - this.remaining--);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
