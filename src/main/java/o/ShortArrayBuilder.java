/*
 * Growable short array that starts with an existing array's contents and appends values one at a
 * time. size counts the slots in use, while buffer may be longer, so toArray and build copy only
 * the first size elements.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuffer<short[]> {
    private short[] buffer;
    private int size;

    @Override
    public short[] build() {
        return toArray();
    }

    @Override
    public int getPosition() {
        return this.size;
    }

    public ShortArrayBuilder(short[] sArr) {
        Intrinsics.checkNotNullParameter(sArr, "bufferWithData");
        this.buffer = sArr;
        this.size = sArr.length;
        // Guarantees room for at least 10 elements, so even an empty starting array gets a usable
        // buffer.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int i) {
        short[] sArr = this.buffer;
        if (sArr.length < i) {
            // Grows to the larger of the requested size and double the current length, so length
            // 10 with a request for 11 gives 20.
            short[] copyOf = Arrays.copyOf(sArr, kotlin.ranges.RangesKt.coerceAtLeast(i, sArr.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    public final void append(short s) {
        // Capacity must be ensured before the write, because index size may lie past the end of
        // the buffer.
        PrimitiveArrayBuffer.ensureCapacityDefault(this, 0, 1, null);
        short[] sArr = this.buffer;
        int position = getPosition();
        this.size = position + 1;
        sArr[position] = s;
    }

    public short[] toArray() {
        short[] copyOf = Arrays.copyOf(this.buffer, getPosition());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
