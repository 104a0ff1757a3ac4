/*
 * Checks that Timestamp treats its raw long as an unsigned 64-bit value when ordering and
 * printing, and that equality and hash follow that value.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimestampTest {

    @Test
    public void ordersAndPrintsItsValueAsUnsigned() {
        // Raw -1 has all bits set, which is the largest unsigned value, so it orders above 1.
        Timestamp max = Timestamp.fromRaw(-1L);
        Timestamp one = Timestamp.fromRaw(1L);
        assertTrue(max.compareTo(one) > 0);
        assertTrue(one.compareTo(max) < 0);
        assertEquals(0, one.compareTo(Timestamp.fromRaw(1L)));
        assertEquals("18446744073709551615", max.toString());
        // Long.MIN_VALUE, with only the top bit set, prints as 2^63.
        assertEquals("9223372036854775808", Timestamp.toString(Long.MIN_VALUE));
        assertEquals("7", Timestamp.fromRaw(7L).toString());
    }

    @Test
    public void equalsOnlyAnotherTimestampOfTheSameValue() {
        assertEquals(Timestamp.fromRaw(5L), Timestamp.fromRaw(5L));
        assertEquals(Timestamp.fromRaw(5L).hashCode(), Timestamp.fromRaw(5L).hashCode());
        assertFalse(Timestamp.fromRaw(5L).equals(5L));
        assertFalse(Timestamp.fromRaw(5L).equals(Timestamp.fromRaw(6L)));
    }
}
