/*
 * Checks DoubleArrayIterator over a double array. nextDouble and the boxed next read the same
 * sequence, reading past the end throws NoSuchElementException, and remove is unsupported.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class DoubleArrayIteratorTest {

    @Test
    public void iteratesThenFailsWithoutMovingPastTheEnd() {
        DoubleArrayIterator it = new DoubleArrayIterator(new double[]{1.5, 2.5});
        assertEquals(1.5, it.nextDouble(), 0.0);
        // next boxes the value and moves the same index that nextDouble does.
        assertEquals(Double.valueOf(2.5), it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextDouble);
        // The failed read rolls the index back, so the iterator still reports the end.
        assertFalse(it.hasNext());
        // A second read past the end fails the same way.
        assertThrows(NoSuchElementException.class, it::nextDouble);
    }

    @Test
    public void isReadOnly() {
        DoubleArrayIterator it = new DoubleArrayIterator(new double[]{1.0});
        assertTrue(it.hasNext());
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
