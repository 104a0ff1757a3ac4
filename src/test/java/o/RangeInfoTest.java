/*
 * Tests that wrapping a range gives a new WrappedRange holding the original, and that wrapping
 * that wrapper returns it unchanged, so wraps never nest.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RangeInfoTest {
    @Test
    public void aRangeIsWrappedOnceAndAWrapperIsNotWrappedAgain() {
        RangeInfo<String> range = new RangeInfo<String>() {
        };
        RangeInfo<String> wrapped = range.wrap();

        assertNotSame(range, wrapped);
        assertSame(range, ((WrappedRange<String>) wrapped).getRange());
        assertSame(wrapped, wrapped.wrap());
    }
}
