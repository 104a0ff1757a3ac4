/*
 * Walks a byte array from front to back, returning one byte per nextByte call; hasNext turns false
 * once index reaches the array length.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

final class ByteArrayIterator extends ByteIterator {
    private final byte[] array;
    private int index;

    public ByteArrayIterator(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public byte nextByte() {
        try {
            byte[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at the length and later calls fail the same way.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
