/*
 * Keeps values keyed by ascending frame numbers and finds the value in effect at a frame, meaning
 * the entry with the greatest key not above it. A cursor remembers the index of the last lookup,
 * so get walks only a few steps when frames move gradually. The cursor is -1 before first use and
 * after everything is removed. Every value that is replaced or removed is passed to the evict
 * listener first.
 */
package o;
import androidx.media3.common.util.Assertions;

import android.util.SparseArray;

final class SparseHistory<V> {
    private final ValueConsumer<V> evictListener;
    private final SparseArray<V> values;
    private int cursor;

    public SparseHistory() {
        this(new DefaultValueConsumer());
    }

    public SparseHistory(ValueConsumer<V> evictListener) {
        this.values = new SparseArray();
        this.evictListener = evictListener;
        this.cursor = -1;
    }

    /**
     * Below the first key the cursor stops at 0 and the first value is returned. Example: with
     * keys 0, 10, 20, the cursor at 2 and frame 12, the first loop moves back to index 1 because
     * 12 < 20, the second loop stays put, and the value at 10 is returned.
     */
    public V get(int frameNumber) {
        if (this.cursor == -1) {
            this.cursor = 0;
        }
        while (this.cursor > 0 && frameNumber < this.values.keyAt(this.cursor)) {
            this.cursor--;
        }
        while (this.cursor < this.values.size() - 1 && frameNumber >= this.values.keyAt(this.cursor + 1)) {
            this.cursor++;
        }
        return this.values.valueAt(this.cursor);
    }

    public void append(int frameNumber, V entry) {
        if (this.cursor == -1) {
            Assertions.checkState(this.values.size() == 0);
            this.cursor = 0;
        }
        if (this.values.size() > 0) {
            int lastFrameNumber = this.values.keyAt(this.values.size() - 1);
            // Frames must not go backwards. An equal frame replaces the last entry after its old
            // value goes to the listener, and SparseArray.append falls back to a keyed put for it.
            Assertions.checkArgument(frameNumber >= lastFrameNumber);
            if (lastFrameNumber == frameNumber) {
                this.evictListener.invoke(this.values.valueAt(this.values.size() - 1));
            }
        }
        this.values.append(frameNumber, entry);
    }

    public V last() {
        return this.values.valueAt(this.values.size() - 1);
    }

    /**
     * Drops every entry already superseded at the minimum frame but keeps the one still in effect
     * there, so at least one entry stays. Example: keys 0, 10, 20 with minimum 15 remove only 0,
     * leaving 10 so get(15) still works.
     */
    public void removeBefore(int minimumFrameNumber) {
        // Entries shift down after each removal, so the index stays at 0.
        int index = 0;
        while (index < this.values.size() - 1 && minimumFrameNumber >= this.values.keyAt(index + 1)) {
            this.evictListener.invoke(this.values.valueAt(index));
            this.values.removeAt(index);
            // Moving the cursor down with each removal keeps it on the same entry, floored at 0.
            if (this.cursor > 0) {
                this.cursor--;
            }
        }
    }

    public void removeAfter(int maximumFrameNumber) {
        int index = this.values.size() - 1;
        while (index >= 0 && maximumFrameNumber < this.values.keyAt(index)) {
            this.evictListener.invoke(this.values.valueAt(index));
            this.values.removeAt(index);
            index--;
        }
        // Clamps the cursor in case its entry was removed; -1 marks a history that is now empty.
        this.cursor = this.values.size() > 0 ? Math.min(this.cursor, this.values.size() - 1) : -1;
    }

    public void clear() {
        for (int i = 0; i < this.values.size(); i++) {
            this.evictListener.invoke(this.values.valueAt(i));
        }
        this.cursor = -1;
        this.values.clear();
    }

    public boolean isEmpty() {
        return this.values.size() == 0;
    }
}
