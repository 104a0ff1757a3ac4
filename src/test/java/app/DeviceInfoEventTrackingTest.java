/*
 * Tracks a SplitAppInfo event through the feature registry's tracker to the in-house destination.
 * It then waits for the event dispatcher and reads the log lines captured under the
 * "AnalyticsService" tag to see what was sent. Exactly one matching line must appear, with a
 * key=value pair for each set property and no key for a property left unset. The second test shows
 * that construction throws NullPointerException when the screen layout is null, even though arch
 * and density are given.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import common.DensityType;
import o.BoardString;
import o.DeviceArchString;
import o.FeatureRegistry;
import o.RootedFlag;
import o.DeviceScreenLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoEventTrackingTest {

    @Test
    public void splitAppInfoReachesTheTrackerWithItsKeysLeavingUnsetOnesOut() throws Exception {
        // The constructor takes twenty values by position. The nulls are unset properties, and the
        // fifth, sixth and seventh values are the screen layout, arch and density.
        FeatureRegistry.getInstance().getTracker().trackEvent(new SplitAppInfo(new BoardString("msm"), null,
                new Brand("acme"), null, new DeviceScreenLayout(2), new DeviceArchString("arm64-v8a"), new DensityType(420),
                null, null, null, null, null, new RootedFlag(false), null, null, null, null, null, null, null),
                EventTracker.IN_HOUSE);

        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after the tracked event, and the test expects the send to be
        // logged by the time it runs. The 10-second wait makes a stalled dispatcher fail the test
        // instead of hanging it.
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            if (item.msg.startsWith("IN_HOUSE SplitAppInfo ")) {
                sent.add(item.msg);
            }
        }
        // The collected list is the failure message, so a duplicate send or a missing send shows
        // every matching line.
        assertEquals(sent.toString(), 1, sent.size());
        String event = sent.get(0);
        for (String property : new String[] {"board=msm", "brand=acme", "deviceScreenLayout=2",
                "deviceSupportedArch=arm64-v8a", "deviceSupportedDensity=420", "isRooted=false"}) {
            assertTrue(event, event.contains(property));
        }
        // An unset property must leave its key out of the log line entirely, and "bootloader" is
        // checked as one such key.
        assertFalse(event, event.contains("bootloader"));
    }

    @Test
    public void theScreenLayoutArchAndDensityAreRequired() {
        // Arch and density are supplied but the screen layout is null, and construction must throw
        // NullPointerException at once.
        assertThrows(NullPointerException.class, () -> new SplitAppInfo(null, null, null, null, null,
                new DeviceArchString("x86"), new DensityType(160), null, null, null, null, null, null, null, null,
                null, null, null, null, null));
    }
}
