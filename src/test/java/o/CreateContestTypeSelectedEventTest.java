/*
 * Checks the CreateContestTypeSelectedEvent value object. Its properties map holds eventName plus
 * channelurl, source and type taken from the three wrappers. equals and hashCode compare by value,
 * and a null value is refused at construction.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CreateContestTypeSelectedEventTest {
    @Test
    public void propertiesCarryTheEventNameAndItsThreeValues() {
        CreateContestTypeSelectedEvent event = new CreateContestTypeSelectedEvent(
                new ChannelUrl("channel_1"), new ContestSource("chat"), new ContestType("private"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "CreateContestTypeSelected");
        // The key is the lower-case "channelurl", unlike the wrapper's name.
        expected.put("channelurl", "channel_1");
        expected.put("source", "chat");
        expected.put("type", "private");
        assertEquals(expected, event.getProperties());

        // New wrappers with the same strings compare equal, so equality goes through the wrapped
        // values, not object identity.
        assertEquals(event, new CreateContestTypeSelectedEvent(
                new ChannelUrl("channel_1"), new ContestSource("chat"), new ContestType("private")));
        assertEquals(event.hashCode(), new CreateContestTypeSelectedEvent(
                new ChannelUrl("channel_1"), new ContestSource("chat"), new ContestType("private")).hashCode());
        // Only the type differs, which is enough to make the events unequal.
        assertNotEquals(event, new CreateContestTypeSelectedEvent(
                new ChannelUrl("channel_1"), new ContestSource("chat"), new ContestType("public")));
    }

    @Test
    public void aMissingValueIsRefused() {
        // A null source fails with NullPointerException when the event is built.
        assertThrows(NullPointerException.class, () -> new CreateContestTypeSelectedEvent(
                new ChannelUrl("channel_1"), null, new ContestType("private")));
    }
}
