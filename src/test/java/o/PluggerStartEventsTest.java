package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.factory.ServiceFactory;

import java.util.ArrayList;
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
        PluggerPreInitDataHolder.INSTANCE.getEventMap().put("first", new PluggerInitialized());
        FlushEventMap.INSTANCE.invoke();
        assertTrue(PluggerPreInitDataHolder.INSTANCE.getEventMap().isEmpty());
        // A failure without a message is reported under the fetch failure's own cause.
        ExceptionHandler.INSTANCE.invoke(new IllegalStateException());
        ExceptionHandler.INSTANCE.invoke(new IllegalStateException("timeout"));

        List<String> sent = deliveredEvents();
        assertEquals(sent.toString(), 3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("IN_HOUSE PluggerInitialized "));
        assertTrue(sent.get(1), sent.get(1).contains("failureCause=PLUGGER_FETCH_FAIL"));
        assertTrue(sent.get(1), sent.get(1).contains("failurePoint=SOURCE_INIT_GUEST"));
        assertTrue(sent.get(2), sent.get(2).contains("failureCause=timeout"));
    }

    private static List<String> deliveredEvents() throws InterruptedException {
        CountDownLatch delivered = new CountDownLatch(1);
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            if (item.msg.contains("Plugger")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
