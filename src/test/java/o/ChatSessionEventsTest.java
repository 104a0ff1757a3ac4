/*
 * Checks the property maps that three chat analytics event classes build. Each map holds an
 * eventName entry plus one entry per supplied value, under fixed keys whose spelling and case
 * differ between events. Values are wrapped in small single-value types. A null wrapper for an
 * optional value leaves its key out, while a null in a required position makes construction throw
 * NullPointerException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.ExitPopUpShown;
import app.OtherUserId;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ChatSessionEventsTest {
    @Test
    public void chatClosedSendsEachGivenValueUnderItsKeyAndLeavesOutTheMissingOnes() {
        // Eight wrapped values, one per key below, so the full map has nine entries counting
        // eventName.
        ChatClosedEvent full = new ChatClosedEvent(new ChannelUrl("ch_1"), new ChannelCustomType("group"),
                new NoOfMessages(3), new OtherUserId(42L), new Selection("back"), new EventSource("home"),
                new StatusRef("active"), new TimeSpent(15L));
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "ChatClosed");
        expected.put("channelUrl", "ch_1");
        expected.put("channel_custom_type", "group");
        // HashMap equality compares boxed types, so 3 must come back as an Integer and 42L and 15L
        // as Longs; any other boxing would fail the comparison.
        expected.put("noOfMessages", 3);
        expected.put("other_user_id", 42L);
        expected.put("selection", "back");
        expected.put("source", "home");
        expected.put("status", "active");
        expected.put("timeSpent", 15L);
        assertEquals(expected, full.getProperties());

        // Only the channel URL is given, so the map holds just eventName and channelUrl; the other
        // seven keys are absent rather than mapped to null.
        ChatClosedEvent bare = new ChatClosedEvent(new ChannelUrl("ch_1"), null, null, null, null, null, null, null);
        Map<String, Object> bareExpected = new HashMap<>();
        bareExpected.put("eventName", "ChatClosed");
        bareExpected.put("channelUrl", "ch_1");
        assertEquals(bareExpected, bare.getProperties());
        assertNotEquals(full, bare);
        // A null channel URL is refused at construction.
        assertThrows(NullPointerException.class,
                () -> new ChatClosedEvent(null, null, null, null, null, null, null, null));
    }

    @Test
    public void chatOpenedKeepsTheKeysAsSentIncludingTheLowerCaseOne() {
        // Twelve arguments with three nulls; the expected size of 10 is eventName plus the nine
        // non-null values.
        ChatOpenedEvent event = new ChatOpenedEvent(new ChannelUrl("ch_2"), null, new ChannelMemberCount(5),
                new ContestId("c9"), new ExitPopUpShown(false), new HasProfilePic(true), new IsAdmin(true),
                new IsUserMuted(false), null, new ScreenName("chat"), new EventSource("push"), null);
        Map<String, Object> properties = event.getProperties();
        assertEquals("ChatOpened", properties.get("eventName"));
        assertEquals(5, properties.get("channel_member_count"));
        assertEquals("c9", properties.get("contestId"));
        // This key is all lower case, unlike the camel-case isUserMuted beside it; the test pins
        // both spellings.
        assertEquals(true, properties.get("hasprofilepicture"));
        assertEquals(false, properties.get("isUserMuted"));
        assertEquals("push", properties.get("source"));
        assertEquals(10, properties.size());
        // The channel URL is present and everything else is null, yet construction still throws,
        // so some other argument is required as well.
        assertThrows(NullPointerException.class, () -> new ChatOpenedEvent(new ChannelUrl("ch_2"), null, null,
                null, null, null, null, null, null, null, null, null));
    }

    @Test
    public void exitGroupPopUpSendsTextValuesAndNeedsTheSelection() {
        // Here the member count and the operator flag are passed as text and stored as the strings
        // "7" and "false". The URL key is the lower-case channelurl, and the selection goes under
        // "value".
        ExitGroupPopUpClicked event = new ExitGroupPopUpClicked(new ChannelCustomType("group"),
                new MemberCountText("7"), new ChannelUrl("ch_3"), new IsOperator("false"), new Selection("exit"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "ExitGroupPopUpClicked");
        expected.put("channel_custom_type", "group");
        expected.put("channel_member_count", "7");
        expected.put("channelurl", "ch_3");
        expected.put("isadmin", "false");
        expected.put("value", "exit");
        assertEquals(expected, event.getProperties());
        assertThrows(NullPointerException.class,
                () -> new ExitGroupPopUpClicked(null, null, null, null, null));
    }
}
