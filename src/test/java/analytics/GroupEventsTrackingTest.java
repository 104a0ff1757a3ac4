/*
 * Robolectric tests of the group chat analytics events. One test sends a mute failure through the
 * app's tracker and reads its logged delivery back. The other checks which keys each event's
 * property map holds. The delivered helper waits on the analytics dispatcher, then filters the
 * captured log lines of the AnalyticsService tag.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.OtherUserId;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.ErrorCodeInfo;
import o.ErrorMessage;
import o.EventSource;
import o.FeatureRegistry;
import o.IsAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GroupEventsTrackingTest {

    @Test
    public void groupMuteFailedReachesTheTrackerUnderItsNameWithItsKeys() throws Exception {
        FeatureRegistry.getInstance().getTracker().trackEvent(new GroupMuteFailed(new ChannelUrl("ch_1"),
                new ChannelCustomType("group"), new ChannelMemberCount(4), new ErrorCodeInfo("500"),
                new ErrorMessage("down"), new IsAdmin(true)), EventTracker.IN_HOUSE);

        // Exactly one line must match. The message lists every line found, so a miss or a
        // duplicate is easy to read.
        List<String> sent = delivered("GroupMuteFailed");
        assertEquals(sent.toString(), 1, sent.size());
        String event = sent.get(0);
        for (String property : new String[] {"channelUrl=ch_1", "channel_custom_type=group",
                "channel_member_count=4", "errorCode=500", "errorMessage=down", "isAdmin=true"}) {
            assertTrue(event, event.contains(property));
        }
        // The name travels in the line's prefix, so no eventName pair may appear among the
        // properties.
        assertFalse(event, event.contains("eventName"));
    }

    @Test
    public void unsetValuesAreLeftOutAndOnlyTheLeaveNeedsItsChannel() {
        // With nothing given, only the name remains: unset values are left out rather than stored
        // as null.
        assertEquals(Collections.singletonMap("eventName", "GroupMuteFailed"), new GroupMuteFailed().getProperties());

        GroupParticipantLeaveInitiated leave = new GroupParticipantLeaveInitiated(new ChannelUrl("ch_2"), null, null,
                new IsAdmin(false), new OtherUserId(42L), new EventSource("chat_window"));
        assertEquals("GroupParticipantLeaveInitiated", leave.getProperties().get("eventName"));
        assertEquals(42L, leave.getProperties().get("other_user_id"));
        assertEquals("chat_window", leave.getProperties().get("source"));
        assertFalse(leave.getProperties().containsKey("channel_member_count"));
        // The four given values plus the name make five; the two nulls add no keys.
        assertEquals(5, leave.getProperties().size());
        // With every value null the constructor throws, unlike the mute failure's empty form.
        assertThrows(NullPointerException.class,
                () -> new GroupParticipantLeaveInitiated(null, null, null, null, null, null));
    }

    /** Waits for the analytics service's deliveries and returns those logged for the given event. */
    private static List<String> delivered(String eventName) throws InterruptedException {
        CountDownLatch delivered = new CountDownLatch(1);
        // The countdown is queued on the same dispatcher, and the test counts on it running after
        // the queued delivery. The 10 second bound fails the test instead of letting it hang.
        ServiceFactory.getInstance().eventServicesManager.get().getEventDispatcher().dispatch(delivered::countDown);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsService")) {
            // The trailing space keeps a longer event name that starts with this one from
            // matching.
            if (item.msg.startsWith("IN_HOUSE " + eventName + " ")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
