/*
 * Keeps running count, mean, minimum, maximum and sum of squared deviations, one value at a time,
 * without storing the values. Every addAll overload feeds add, and snapshot copies the five fields
 * into a Stats. A finite stream updates the mean incrementally, while any non-finite value hands
 * the mean to combineMeans and makes the deviation sum NaN.
 */
package o;

import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.util.Iterator;

public final class StatsAccumulator {
    private long count = 0;
    private double max = Double.NaN;
    private double mean = 0.0;
    private double min = Double.NaN;
    private double sumOfSquaresDeltas = 0.0;

    public void add(double d) {
        // The first value seeds every field, so min and max never compare against their NaN
        // starting values.
        if (this.count == 0) {
            this.count = 1;
            this.mean = d;
            this.min = d;
            this.max = d;
            if (!Doubles.isFinite(d)) {
                this.sumOfSquaresDeltas = Double.NaN;
            }
            return;
        }
        this.count++;
        double d2;
        if (Doubles.isFinite(d) && Doubles.isFinite(this.mean)) {
            d2 = d - this.mean;
            this.mean += d2 / ((double) this.count);
            // Uses the old delta times the new one; adding 2 then 4 gives mean 3 and sum (4 - 3) *
            // 2 = 2.
            this.sumOfSquaresDeltas += (d - this.mean) * d2;
        } else {
            this.mean = StatsAccumulator.combineMeans(this.mean, d);
            this.sumOfSquaresDeltas = Double.NaN;
        }
        this.min = Math.min(this.min, d);
        this.max = Math.max(this.max, d);
    }

    public void addAll(Iterable<? extends Number> iterable) {
        for (Number number : iterable) {
            add(number.doubleValue());
        }
    }

    public void addAll(Iterator<? extends Number> it) {
        while (it.hasNext()) {
            add(it.next().doubleValue());
        }
    }

    public void addAll(double... dArr) {
        for (double value : dArr) {
            add(value);
        }
    }

    public void addAll(int... iArr) {
        for (int value : iArr) {
            add(value);
        }
    }

    public void addAll(long... jArr) {
        for (long value : jArr) {
            add(value);
        }
    }

    public Stats snapshot() {
        return new Stats(this.count, this.mean, this.sumOfSquaresDeltas, this.min, this.max);
    }

    /**
     * Used once either side is non-finite: a finite d yields d2, and a finite d2 or equal
     * infinities yield d. For example, +inf and 5 give +inf, while +inf and -inf give NaN.
     */
    public static double combineMeans(double d, double d2) {
        if (Doubles.isFinite(d)) {
            return d2;
        }
        if (Doubles.isFinite(d2) || d == d2) {
            return d;
        }
        return Double.NaN;
    }
}
