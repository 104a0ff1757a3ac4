/*
 * Checks that DecoderCounters sums video frame processing offsets and counts them, and that
 * toString reports both values.
 */
package o;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecoderCountersTest {

    @Test
    public void offsetsAddUpAndShowInTheReport() {
        DecoderCounters counters = new DecoderCounters();
        counters.addVideoFrameProcessingOffset(1500);
        counters.addVideoFrameProcessingOffset(-500);
        String report = counters.toString();
        // 1500 + (-500) = 1000, over 2 calls; the trailing newline shows each value ends its own
        // line.
        assertTrue(report.contains("totalVideoFrameProcessingOffsetUs=1000\n"));
        assertTrue(report.contains("videoFrameProcessingOffsetCount=2\n"));
    }
}
