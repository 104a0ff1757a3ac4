package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

/**
 * Iterates over the given array in index order, starting at 0, with index only growing until it
 * reaches array.length.
 */
final class DoubleArrayIterator extends DoubleIterator {
    private int index;
    private final double[] array;

    public DoubleArrayIterator(double[] dArr) {
        Intrinsics.checkNotNullParameter(dArr, "array");
        this.array = dArr;
    }

    @Override // o.DoubleIterator
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // o.DoubleIterator
    public double nextDouble() {
        try {
            // Post-increment reads the current slot and then advances; past the end the access
            // throws before any value is returned.
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Steps the index back to array.length so hasNext stays false, then throws
            // NoSuchElementException as Iterator.next requires.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
