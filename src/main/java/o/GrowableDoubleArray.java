/*
 * Collects doubles for kotlinx serialization's primitive array building. The constructor adopts an
 * existing array as already-filled content, and append grows the buffer as needed and writes at
 * position. build and toArray return a copy trimmed to position, so unused capacity is never
 * exposed.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import java.util.Arrays;

public final class GrowableDoubleArray extends PrimitiveArrayBuilder<double[]> {
    private double[] buffer;
    private int position;

    @Override
    public double[] build$kotlinx_serialization_core() {
        return toArray();
    }

    public GrowableDoubleArray(double[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // Setting position to the length makes every element of the given array count as content;
        // the ensureCapacity call afterwards only reallocates when that array is shorter than 10.
        this.position = this.buffer.length;
        ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            double[] current = this.buffer;
            // The new size is the larger of the required size and double the current length. For
            // example, length 4 needing 5 grows to 8, while length 0 needing 10 grows to 10.
            Object copyOf = Arrays.copyOf(current, kotlin.ranges.RangesKt.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = (double[]) copyOf;
        }
    }

    public final void append(double value) {
        // Growth is checked before the write, so index position is always inside the buffer when
        // it is assigned.
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        double[] current = this.buffer;
        int index = this.position;
        this.position = index + 1;
        current[index] = value;
    }

    public double[] toArray() {
        // The result is a fresh copy of the first position elements, so later appends do not
        // change an array already returned.
        Object copyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return (double[]) copyOf;
    }
}
