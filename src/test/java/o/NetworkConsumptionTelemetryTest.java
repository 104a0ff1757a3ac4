/*
 * Checks that network consumption telemetry, given a saved cellular-sent baseline above the
 * current counter, reports zero traffic, logs a successful event and stores a new baseline. The
 * test waits for the event dispatcher before it searches the analytics log.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import shared.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class NetworkConsumptionTelemetryTest {
    @Test
    public void countersBelowTheSavedBaselineAreReportedAsNoTrafficAndBecomeTheBaseline() throws Exception {
        PreferenceStore settings = DreamApplication.getInstance().getPreferenceStore();
        // The test relies on the current cellular-sent counter being below this 500, so the
        // difference would be negative.
        settings.putLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_SENT", 500);

        NetworkConsumptionTelemetry.getInstance(settings).collectAndSend();

        CountDownLatch delivered = new CountDownLatch(1);
        // Posts a marker task after collectAndSend's work. When the marker counts down, the events
        // dispatched before it are taken to have been logged.
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            // Only analytics log lines for the NetworkConsumption event are kept.
            if (item.msg.contains(" NetworkConsumption ")) {
                events.add(item.msg);
            }
        }
        assertFalse(events.isEmpty());
        assertTrue(events.get(0), events.get(0).contains("cellularSent=0.0"));
        assertTrue(events.get(0), events.get(0).contains("status=success"));
        // The default of -1 proves the key was written, and 0 shows that the baseline was replaced
        // by the current counter.
        assertEquals(0L, settings.getLong("APP_TELEMETRY_NETWORK_CONSUMPTION_CELLULAR_SENT", -1));
    }
}
