/*
 * Walks a short array from front to back for Kotlin's ShortIterator, one value per nextShort call;
 * hasNext turns false once index reaches the array length.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;
import kotlin.collections.ShortIterator;

final class ShortArrayIterator extends ShortIterator {
    private final short[] array;
    private int index;

    public ShortArrayIterator(short[] array) {
        Intrinsics.checkNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public short nextShort() {
        try {
            short[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the length and repeated calls keep failing.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
