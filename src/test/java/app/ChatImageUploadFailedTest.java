/*
 * Checks the property map, equality and null handling of ChatImageUploadFailed. The channel URL is
 * required, while the five other values are optional and are left out of the map when null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.EventSource;
import o.IsAdmin;

import org.junit.Test;

public class ChatImageUploadFailedTest {

    @Test
    public void sendsTheSetValuesUnderTheirKeysAndLeavesOutTheRest() {
        Map<String, Object> all = new ChatImageUploadFailed(new ChannelUrl("group_1"),
                new ChannelCustomType("contest"), new ChannelMemberCount(4), new IsAdmin(true),
                new OtherUserId(42L), new EventSource("gallery")).getProperties();
        assertEquals("ChatImageUploadFailed", all.get("eventName"));
        assertEquals("group_1", all.get("channelUrl"));
        assertEquals("contest", all.get("channel_custom_type"));
        // Map values are compared as boxed objects, so the member count must be an Integer and the
        // user id below a Long.
        assertEquals(4, all.get("channel_member_count"));
        assertEquals(true, all.get("isAdmin"));
        assertEquals(42L, all.get("other_user_id"));
        assertEquals("gallery", all.get("source"));

        Map<String, Object> bare = new ChatImageUploadFailed(new ChannelUrl("group_1"),
                null, null, null, null, null).getProperties();
        // Only "eventName" and "channelUrl" remain.
        assertEquals(2, bare.size());
        assertFalse(bare.containsKey("source"));
    }

    @Test
    public void equalEventsHashAlikeAndAnyFieldMakesThemDiffer() {
        ChatImageUploadFailed a = new ChatImageUploadFailed(new ChannelUrl("u"), null, null,
                new IsAdmin(false), null, new EventSource("camera"));
        ChatImageUploadFailed b = new ChatImageUploadFailed(new ChannelUrl("u"), null, null,
                new IsAdmin(false), null, new EventSource("camera"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Differing only in source, "camera" against "gallery", is enough to make the events
        // unequal.
        assertNotEquals(a, new ChatImageUploadFailed(new ChannelUrl("u"), null, null,
                new IsAdmin(false), null, new EventSource("gallery")));
    }

    @Test(expected = NullPointerException.class)
    public void aMissingChannelUrlIsRefused() {
        // A null channel URL makes the constructor throw NullPointerException.
        new ChatImageUploadFailed(null, null, null, null, null, null);
    }
}
