/*
 * Checks that the plugger module's startup events and logs reach the analytics service as in-house
 * events. Events held before initialisation are flushed and the holder map cleared, and start
 * failures are reported with a failure cause and point. LogEventHandler always sends error logs,
 * but other levels only when built with its switch on. deliveredEvents waits for the event
 * dispatcher to run a task queued after the events, then collects the analytics log lines that
 * mention Plugger.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;

import com.dream.sports.pluggermodule.PluggerLog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluggerStartEventsTest {

    @Test
    public void heldEventsAndAFailedStartReachTheInHouseTracker() throws Exception {
        // An event stored in the pre-init map is sent on flush, and the map ends empty.
        PluggerPreInitDataHolder.INSTANCE.getEventMap().put("first", new PluggerInitialized());
        FlushEventMap.INSTANCE.invoke();
        assertTrue(PluggerPreInitDataHolder.INSTANCE.getEventMap().isEmpty());
        // A failure without a message is reported under the fetch failure's own cause.
        ExceptionHandler.INSTANCE.invoke(new IllegalStateException());
        // A message becomes the failure cause itself.
        ExceptionHandler.INSTANCE.invoke(new IllegalStateException("timeout"));

        List<String> sent = deliveredEvents();
        // Three events: the flushed one, then the two failures in call order.
        assertEquals(sent.toString(), 3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("IN_HOUSE PluggerInitialized "));
        assertTrue(sent.get(1), sent.get(1).contains("failureCause=PLUGGER_FETCH_FAIL"));
        assertTrue(sent.get(1), sent.get(1).contains("failurePoint=SOURCE_INIT_GUEST"));
        assertTrue(sent.get(2), sent.get(2).contains("failureCause=timeout"));
    }

    @Test
    public void pluggerLogsGoOutWithTheirDetailsAndOnlyErrorsUnlessTheLogSwitchIsOn() throws Exception {
        // Swapping the IO scheduler for trampoline runs the handler's work on the calling thread,
        // so the events are queued before deliveredEvents looks.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            HashMap<String, String> meta = new HashMap<>();
            meta.put("statusCode", "503");
            meta.put("requestedKey", "home_banner");
            // Error logs go out even with the switch off, and the meta map's entries appear as
            // event fields next to description, tag and traceId.
            new LogEventHandler(false).invoke(PluggerLog.LogType.ERROR, new PluggerLog.LogDetail("Plugger::Core", "t1", "fetch failed", new Exception("PLUGGER_EMPTY_EXCEPTION"), meta));
            // An INFO log with the switch off is dropped, which is why only two events arrive.
            new LogEventHandler(false).invoke(PluggerLog.LogType.INFO, new PluggerLog.LogDetail("Plugger::Core", "t1", "dropped", new Exception("PLUGGER_EMPTY_EXCEPTION"), null));
            // With the switch on an INFO log is sent, and its real exception's text starts its
            // stackTrace field.
            new LogEventHandler(true).invoke(PluggerLog.LogType.INFO, new PluggerLog.LogDetail("Plugger::Events", "t2", "kept", new IllegalStateException("boom"), null));
        } finally {
            // reset in finally restores the default schedulers even if a handler throws, so other
            // tests keep asynchronous IO.
            RxJavaPlugins.reset();
        }

        List<String> sent = deliveredEvents();
        assertEquals(sent.toString(), 2, sent.size());
        String error = sent.get(0);
        assertTrue(error, error.startsWith("IN_HOUSE PluggerLogs "));
        assertTrue(error, error.contains("description=fetch failed"));
        assertTrue(error, error.contains("logType=ERROR"));
        assertTrue(error, error.contains("statusCode=503"));
        assertTrue(error, error.contains("requestedKey=home_banner"));
        assertTrue(error, error.contains("tag=Plugger::Core"));
        assertTrue(error, error.contains("traceId=t1"));
        // The placeholder exception of a plain log carries no stack trace.
        assertTrue(error, error.contains("stackTrace=,") || error.contains("stackTrace=}"));
        assertTrue(sent.get(1), sent.get(1).contains("description=kept"));
        assertTrue(sent.get(1), sent.get(1).contains("stackTrace=java.lang.IllegalStateException: boom"));
    }

    private static List<String> deliveredEvents() throws InterruptedException {
        // The latch counts down when the dispatcher runs this marker task; if that has not
        // happened after ten seconds, the test fails.
        CountDownLatch delivered = new CountDownLatch(1);
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        // Events show up in Robolectric's log under the AnalyticsService tag; only lines
        // mentioning Plugger are kept, in logged order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            if (item.msg.contains("Plugger")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
