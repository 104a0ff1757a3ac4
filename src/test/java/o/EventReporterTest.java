/*
 * Checks that EventReporter passes component-load events on to the in-house tracker only under the
 * right conditions, by reading what reached the analytics service from Robolectric's captured log.
 * One reporter is driven through several listener states. deliveredEvents then waits for the
 * shared background executor and the event dispatcher before it filters the "AnalyticsService" log
 * tag. The log is read only after both waits, because the reporter's work runs asynchronously.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void componentLoadsReachTheInHouseTrackerOnlyWhenTheListenerAgreesAndOnlyOnce() throws Exception {
        EventReporter reporter = new EventReporter();
        // No listener is set yet, so this call is expected to send nothing.
        reporter.track("Home", "no-listener", "Splash", "Loaded");
        reporter.setListener(() -> false);
        // A listener that answers false declines the event.
        reporter.track("Home", "declined", "Splash", "Loaded");
        reporter.setListener(() -> true);
        reporter.track("Home", "first", "Splash", "Loaded");
        // The listener still agrees, but only "first" shows up among the delivered events, so this
        // second four-argument call is expected to be dropped.
        reporter.track("Home", "second", "Splash", "Loaded");
        // The three-argument form ignores the listener; an empty event name becomes ComponentLoaded
        // and an empty id or source is left off.
        reporter.track("Cart", "", "");
        // sendEvent with an empty first argument is expected to send nothing, which keeps the
        // count at two.
        reporter.sendEvent("", "skipped", "Splash", "Loaded");

        List<String> sent = deliveredEvents();
        // The expected two are "first" and the Cart event; sent.toString() prints the whole list
        // if the count is wrong.
        assertEquals(sent.toString(), 2, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("IN_HOUSE Loaded "));
        assertTrue(sent.get(0), sent.get(0).contains("loadInstanceId=first"));
        assertTrue(sent.get(0), sent.get(0).contains("previousScreenName=Splash"));
        assertTrue(sent.get(1), sent.get(1).startsWith("IN_HOUSE ComponentLoaded "));
        assertTrue(sent.get(1), sent.get(1).contains("componentName=Cart"));
        assertFalse(sent.get(1), sent.get(1).contains("loadInstanceId"));
        assertFalse(sent.get(1), sent.get(1).contains("previousScreenName"));
    }

    /** Waits for the reporter's background jobs, then for the analytics service's deliveries. */
    private static List<String> deliveredEvents() throws InterruptedException {
        CountDownLatch reported = new CountDownLatch(1);
        // The marker job counts down once the executor reaches it, and jobs the reporter queued
        // earlier are taken to have run by then.
        BackgroundExecutor.INSTANCE.enqueue(() -> {
            reported.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(reported.await(10, TimeUnit.SECONDS));
        CountDownLatch delivered = new CountDownLatch(1);
        // The same wait for the dispatcher, so analytics deliveries queued before the marker have
        // been logged.
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            // Other messages under the same tag are ignored; only component events are collected.
            if (item.msg.contains("componentName=")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
