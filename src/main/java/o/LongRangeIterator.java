/*
 * Steps through longs from start to end inclusive, by step, in either direction; start 1, end 7
 * and step 3 yield 1, 4, 7. end must be reachable exactly from start, because iteration stops only
 * when the current value equals end.
 */
package o;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends kotlin.collections.LongIterator {
    private final long end;
    private boolean hasNextValue;
    private long next;
    private final long step;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        if (step > 0L ? start <= end : start >= end) {
            z = true;
        }
        this.hasNextValue = z;
        // For an empty range next is set to end, so the first nextLong takes the last branch and
        // throws NoSuchElementException.
        this.next = this.hasNextValue ? start : end;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override // kotlin.collections.LongIterator
    public long nextLong() {
        long value = this.next;
        if (value != this.end) {
            this.next = this.step + value;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
