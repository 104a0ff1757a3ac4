/*
 * Walks a two-byte array through both the boxed next and the primitive nextByte. It then checks
 * that reading past the end throws NoSuchElementException and leaves hasNext false.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;
import org.junit.Test;

public class ByteArrayIteratorTest {
    @Test
    public void iteratesOnceAndStopsAtTheEnd() {
        ByteArrayIterator it = new ByteArrayIterator(new byte[] {3, 4});
        assertEquals((byte) 3, it.next());
        assertEquals(4, it.nextByte());
        assertFalse(it.hasNext());
        try {
            it.nextByte();
            fail();
        } catch (NoSuchElementException expected) {
            assertFalse(it.hasNext());
        }
    }
}
