/*
 * Checks that chat analytics events turn their wrapped values into property maps keyed by
 * event-specific names. Each argument is a one-field value wrapper, and invoke or getProperties
 * yields the map. The tests show three rules. A null wrapper for an optional property leaves its
 * key out. The int mask on SearchTagSelectedEvent drops marked optional properties even when
 * values are given. TeamCardLoaded leaves out snapshotId when none is passed.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ChatAnalyticsEventsTest {
    @Test
    public void aLongPressSendsItsRequiredPropertiesAndLeavesUnsetOptionalOnesOut() {
        // The null arguments fill optional slots; the exact map comparison below proves they leave
        // no key behind, not even one mapped to null.
        Map<String, Object> properties = new MessageLongPressEvent(new getValueFor("sendbird_group_1"), null, new getObjectVariableValue(4),
                null, new setTransformPivotTarget("m-9"), new addValues("text"), null, null).invoke();

        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "MessageLongPress");
        expected.put("channelUrl", "sendbird_group_1");
        expected.put("channel_member_count", 4);
        expected.put("messageId", "m-9");
        expected.put("messageType", "text");
        // Map equality needs exactly these five keys, with channel_member_count kept as the
        // Integer 4 rather than a string.
        assertEquals(expected, properties);
    }

    @Test
    public void theSearchEventsDefaultsMaskDropsOnlyOptionalProperties() {
        // The last argument is a bit mask, 2 | 4 | 64 = 70; values passed in the positions it
        // marks are not used, which is why the channel properties below are missing though
        // wrappers were given.
        SearchTagSelectedEvent event = new SearchTagSelectedEvent(new getValueFor("url"), new minimize("group"), new removeRow(3), new buildRectangles(true),
                new MediaTypeValue("gif"), new getPivotY("u-2"), new calcPathPosition("dhoni"), new calcCartesianPosition(12),
                new calcScreenPosition("tag"), 2 | 4 | 64);
        Map<String, Object> properties = event.invoke();

        assertFalse(properties.containsKey("channel_custom_type"));
        assertFalse(properties.containsKey("channel_member_count"));
        assertEquals("dhoni", properties.get("search_keyword"));
        assertEquals(12, properties.get("search_result_count"));
        assertEquals("tag", properties.get("search_type"));
    }

    @Test
    public void aLoadedTeamCardSendsItsSnapshotOnlyWhenItHasOne() {
        TeamCardLoaded withoutSnapshot = new TeamCardLoaded(new ChannelUrlValue("url"), new CreationFlowValue("guru"), new IsCaptionValue(false),
                new MessageIdValue("m-1"), new RoundIdValue(7), new RoundStatusValue("UPCOMING"), new SenderIdValue("u-1"), null,
                new SportsNameValue("cricket"), new TourIdValue(99), new UseThisTeambuttonStatesValue("enabled"));

        Map<String, Object> properties = withoutSnapshot.getProperties();
        // A null snapshot leaves the key out altogether rather than mapping it to null.
        assertFalse(properties.containsKey("snapshotId"));
        // The key spellings differ in style between properties, message_id against roundId, and
        // the tests pin each one exactly.
        assertEquals("m-1", properties.get("message_id"));
        assertEquals(7, properties.get("roundId"));
    }
}
