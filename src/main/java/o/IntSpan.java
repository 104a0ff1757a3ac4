/*
 * Closed integer range with step 1, built on Kotlin's IntProgression. All empty spans are treated
 * as equal, and the Companion exposes one shared empty instance.
 */
package o;

import kotlin.ranges.IntProgression;
import kotlin.ranges.ClosedRange;

public final class IntSpan extends IntProgression implements ClosedRange {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * 1..0 is empty because its first value exceeds its last.
     */
    private static final IntSpan EMPTY = new IntSpan(1, 0);

    public static final IntSpan getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntSpan)) {
            return false;
        }
        // Any two empty spans are equal, for example 5..2 and 1..0.
        if (isEmpty() && ((IntSpan) obj).isEmpty()) {
            return true;
        }
        IntSpan span = (IntSpan) obj;
        return getFirst() == span.getFirst() && getLast() == span.getLast();
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty span hashes to -1 so that the hash agrees with equals.
            return -1;
        }
        // Example: 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public String toString() {
        // An empty span still prints its bounds, for example "1..0".
        return getFirst() + ".." + getLast();
    }

    @Override
    public Comparable getStart() {
        return Integer.valueOf(boxedStart());
    }

    @Override
    public Comparable getEndInclusive() {
        return Integer.valueOf(boxedEnd());
    }

    public static final class Companion {
        private Companion() {
        }

        public static IntSpan getEmpty() {
            return IntSpan.getEmpty();
        }

        public Companion(byte b) {
            this();
        }
    }

    public IntSpan(int i, int i2) {
        super(i, i2, 1);
    }

    public Integer boxedStart() {
        return Integer.valueOf(getFirst());
    }

    public Integer boxedEnd() {
        return Integer.valueOf(getLast());
    }

    public boolean contains(int i) {
        // Checks the bounds without iterating, so it is false for every value when the span is
        // empty.
        return getFirst() <= i && i <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }
}
