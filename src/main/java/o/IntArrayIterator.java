/*
 * Walks an int array from index 0 upward and returns each element once through nextInt, throwing
 * NoSuchElementException once the array is exhausted.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

/**
 * An iterator over an array of ints.
 */
final class IntArrayIterator extends kotlin.collections.IntIterator {
    private final int[] array;

    /**
     * Position of the next element to return; starts at 0.
     */
    private int index;

    public IntArrayIterator(int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        int lastIndex = this.array.length;
        return index < lastIndex;
    }

    @Override
    public int nextInt() {
        int value;
        try {
            int index = this.index++;
            value = this.array[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so a failed call leaves the position unchanged, then report the
            // end as NoSuchElementException, as the Iterator contract requires.
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }

        return value;
    }
}
