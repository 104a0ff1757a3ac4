/*
 * Checks DurationConversions. Converting to a coarser unit keeps the fraction in the double form
 * and truncates it in the long form. Converting to a finer unit multiplies, and a long result that
 * overflows clamps to Long.MAX_VALUE.
 */
package o;

import static org.junit.Assert.assertEquals;

import kotlin.time.DurationUnit;

import org.junit.Test;

public class DurationConversionsTest {

    @Test
    public void coarserTargetKeepsFractionsOnlyInDouble() {
        assertEquals(1.5, DurationConversions.convertDouble(1500, DurationUnit.MILLISECONDS, DurationUnit.SECONDS), 0.0);
        assertEquals(1L, DurationConversions.convertLong(1500, DurationUnit.MILLISECONDS, DurationUnit.SECONDS));
    }

    @Test
    public void finerTargetMultiplies() {
        assertEquals(2000.0, DurationConversions.convertDouble(2, DurationUnit.SECONDS, DurationUnit.MILLISECONDS), 0.0);
        assertEquals(120L, DurationConversions.convertLongDirect(2, DurationUnit.HOURS, DurationUnit.MINUTES));
    }

    @Test
    public void overflowClampsToMaxValue() {
        // Half of Long.MAX_VALUE days is far beyond the long range in nanoseconds, so the result
        // is clamped.
        assertEquals(Long.MAX_VALUE, DurationConversions.convertLong(Long.MAX_VALUE / 2, DurationUnit.DAYS, DurationUnit.NANOSECONDS));
    }
}
