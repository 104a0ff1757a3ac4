/*
 * Drives IndexRangeIterator over an inclusive first..last range. Each advance moves to the next
 * index and reports whether one exists. Reading before the first advance throws.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class IndexRangeIteratorTest {

    /**
     * checkedCurrent runs checkInRange before current, so any read outside a valid position
     * surfaces as NoSuchElementException rather than a stale index.
     */
    private static final class Range extends IndexRangeIterator {
        Range(long first, long last) {
            super(first, last);
        }

        long checkedCurrent() {
            checkInRange();
            return current();
        }
    }

    @Test
    public void walksEachIndexOnceThenStops() {
        Range range = new Range(2, 3);
        assertTrue(range.advance());
        assertEquals(2, range.checkedCurrent());
        assertTrue(range.advance());
        assertEquals(3, range.checkedCurrent());
        assertFalse(range.advance());
        assertTrue(range.isDone());
    }

    @Test
    public void emptyRangeYieldsNothingAndReadingBeforeAdvanceThrows() {
        // A first index above the last is an empty range: with 5..4 the very first advance already
        // returns false.
        assertFalse(new Range(5, 4).advance());
        Range range = new Range(0, 9);
        try {
            range.checkedCurrent();
            throw new AssertionError("expected NoSuchElementException");
        } catch (NoSuchElementException expected) {
        }
    }
}
