package o;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.AnalyticsEvent;
import app.OtherUserId;

public class MessageSendingFailedEventTest {
    @Test
    public void propertiesCarryTheHttpCodeAsANumberAndLeaveOutAbsentValues() {
        // As the chat sends it when a message fails: channel values, the HTTP code and its message.
        AnalyticsEvent event = new MessageSendingFailedEvent(new ChannelUrl("channel_1"),
                new ChannelCustomType("group"), new ChannelMemberCount(5), new ErrorCode(503),
                new ErrorMessage("Service unavailable"), new IsAdmin(true), new OtherUserId(42L));
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "MessageSendingFailed");
        expected.put("channelUrl", "channel_1");
        expected.put("channel_custom_type", "group");
        expected.put("channel_member_count", 5);
        expected.put("errorCode", 503);
        expected.put("errorMessage", "Service unavailable");
        expected.put("isAdmin", true);
        expected.put("other_user_id", 42L);
        assertEquals(expected, event.getProperties());

        // Outside a channel only the URL and the code are known; the other keys are left out.
        Map<String, Object> bare = new MessageSendingFailedEvent(new ChannelUrl(""), null, null,
                new ErrorCode(-1), null, null, null).getProperties();
        Map<String, Object> expectedBare = new HashMap<>();
        expectedBare.put("eventName", "MessageSendingFailed");
        expectedBare.put("channelUrl", "");
        expectedBare.put("errorCode", -1);
        assertEquals(expectedBare, bare);
    }
}
