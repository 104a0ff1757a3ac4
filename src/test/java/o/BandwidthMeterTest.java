/*
 * Tests the listener bookkeeping of BandwidthMeter.EventListener.EventDispatcher. One listener is
 * added twice with a main-looper handler, and a sample is dispatched. The listener is then removed
 * and a second sample is dispatched. After the looper is idled, only the first bitrate has been
 * recorded.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BandwidthMeterTest {
    @Test
    public void listenerAddedTwiceHearsOnceAndNothingAfterRemoval() {
        List<Long> samples = new ArrayList<>();
        BandwidthMeter.EventListener listener = (elapsedMs, bytes, bitrate) -> samples.add(bitrate);
        BandwidthMeter.EventListener.EventDispatcher dispatcher = new BandwidthMeter.EventListener.EventDispatcher();
        Handler handler = new Handler(Looper.getMainLooper());
        dispatcher.addListener(handler, listener);
        // Adding the same listener a second time does not double its calls: only one 8000 sample
        // arrives.
        dispatcher.addListener(handler, listener);
        dispatcher.bandwidthSample(10, 100L, 8000L);
        dispatcher.removeListener(listener);
        dispatcher.bandwidthSample(10, 100L, 9000L);
        // Samples are posted through the handler, so the main looper has to be idled before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(8000L), samples);
    }
}
