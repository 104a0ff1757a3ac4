package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class GrowableDoubleArray extends ArrayBuilder<double[]> {
    private double[] buffer;
    private int position;

    @Override
    public Object result() {
        return toArray();
    }

    /**
     * The given array is taken as full data: position starts at its length, so appends go after
     * every element. It is used directly until the first growth.
     */
    public GrowableDoubleArray(double[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.position = this.buffer.length;
        // Grows any array shorter than 10 before the first append.
        ensureCapacity(10);
    }

    @Override
    public int size() {
        return this.position;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            double[] current = this.buffer;
            // At least doubles. For example, length 10 needing 11 becomes 20, while length 0
            // needing 10 becomes 10.
            Object copyOf = Arrays.copyOf(current, RangeUtil.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = (double[]) copyOf;
        }
    }

    public final void append(double value) {
        ArrayBuilder.ensureCapacity$default((ArrayBuilder) this, 0, 1, null);
        double[] current = this.buffer;
        int index = this.position;
        this.position = index + 1;
        current[index] = value;
    }

    public double[] toArray() {
        // Returns a copy trimmed to the written elements only.
        Object copyOf = Arrays.copyOf(this.buffer, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return (double[]) copyOf;
    }
}
