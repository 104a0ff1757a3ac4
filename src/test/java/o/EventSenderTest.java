/*
 * Checks that EventSender.send posts its JSON to the default EventBus, wrapped in a JsonMessage,
 * and that a registered subscriber receives it before send returns.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {

    /**
     * Subscriber that keeps each message's JSON payload in arrival order.
     */
    public static final class Receiver {
        final List<JSONObject> received = new ArrayList<>();

        @Subscribe
        public void onMessage(JsonMessage message) {
            received.add(message.getData());
        }
    }

    @Test
    public void sentJsonReachesTheBusSubscribers() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            EventSender.send(new JSONObject().put("event", "flowShown"));
        } finally {
            // Unregistering in finally keeps the process-wide default bus free of this receiver
            // for later tests.
            EventBus.getDefault().unregister(receiver);
        }
        // The checks run after unregistering, so delivery must have happened during send itself.
        assertEquals(1, receiver.received.size());
        assertEquals("flowShown", receiver.received.get(0).getString("event"));
    }
}
