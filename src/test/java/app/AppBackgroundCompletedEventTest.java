/*
 * Checks that the app-backgrounded event's map carries its name plus only the values present. A
 * mask drops given values.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AppBackgroundCompletedEventTest {

    @Test
    public void leavesAbsentFieldsOutOfTheMap() {
        // With no values given, the map holds the name alone.
        assertEquals(Collections.singletonMap("eventName", "AppBackgroundCompleted"),
                new AppBackgroundCompletedEvent().toMap());

        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "AppBackgroundCompleted");
        expected.put("event", "resume");
        // Mask 5 drops the screen and the source, keeping only the event.
        assertEquals(expected, new AppBackgroundCompletedEvent(
                new ScreenInfo("home"), new EventInfo("resume"), new SourceType("push"), 5).toMap());
    }
}
