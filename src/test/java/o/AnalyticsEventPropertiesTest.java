/*
 * Checks the property maps that analytics event classes expose through getProperties. Each map
 * holds the event name under eventName and the wrapped values under fixed keys. The second test
 * shows that RandomStatsData leaves out the key of any optional property passed as null rather
 * than storing null.
 */
package o;

import static org.junit.Assert.assertEquals;

import app.OtherUserId;

import java.util.Map;

import org.junit.Test;

public class AnalyticsEventPropertiesTest {
    @Test
    public void eventsGiveTheirNameAndPropertyValues() {
        Map<String, Object> sdui = new SduiComponentFoundViaName(new SduiComponentName("banner")).getProperties();
        assertEquals("SduiComponentFoundViaName", sdui.get("eventName"));
        assertEquals("banner", sdui.get("componentName"));

        // The wrapped boolean comes back boxed under isAvailable.
        assertEquals(true, new RandomStatsDataSwitch(new IsAvailableProperty(true)).getProperties().get("isAvailable"));

        Map<String, Object> restrict = new RestrictUnfollowConfirmationEvent(new ConnectionStatus("FOLLOWING"),
                new InteractionType("confirm"), new OtherUserId(7L), new EventSource("profile")).getProperties();
        assertEquals("RestrictUnfollowConfirmation", restrict.get("eventName"));
        assertEquals("FOLLOWING", restrict.get("connectionStatus"));
        assertEquals("confirm", restrict.get("interaction"));
        // The user id sits under the snake_case key other_user_id, unlike the camelCase keys
        // beside it, and stays a Long.
        assertEquals(7L, restrict.get("other_user_id"));
    }

    @Test
    public void optionalPropertiesThatAreMissingLeaveTheirKeyOut() {
        Map<String, Object> stats = new RandomStatsData(new CoinsProperty(40), null, new JsonProperty("{}"), null,
                new RequestedStartTimeProperty("2026-12-15")).getProperties();
        assertEquals(40, stats.get("dreamCoins"));
        assertEquals("2026-12-15", stats.get("requestedStartTime"));
        // Keys whose arguments were null, here errorMessage and requestedEndTime, are absent
        // rather than mapped to null.
        assertEquals(false, stats.containsKey("errorMessage") || stats.containsKey("requestedEndTime"));
    }
}
