/*
 * Growable long buffer for kotlinx.serialization's primitive-array building; build returns a
 * trimmed copy holding only the filled part.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import java.util.Arrays;

public final class LongList extends PrimitiveArrayBuilder<long[]> {
    private long[] buffer;
    private int size;

    @Override
    public long[] build$kotlinx_serialization_core() {
        return toArray();
    }

    public LongList(long[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // The given data counts as already filled, and capacity is then raised to at least 10.
        this.size = bufferWithData.length;
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int i) {
        long[] current = this.buffer;
        if (current.length < i) {
            // Grows to the larger of the request and double the current length: a 10-slot buffer
            // asked for 11 becomes 20.
            long[] copyOf = Arrays.copyOf(current, kotlin.ranges.RangesKt.coerceAtLeast(i, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    public final void append(long value) {
        // Because size starts at the array's length, the first append always reallocates, so the
        // caller's array is never written to.
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        long[] current = this.buffer;
        int i = getPosition$kotlinx_serialization_core();
        this.size = i + 1;
        current[i] = value;
    }

    public long[] toArray() {
        long[] copyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
