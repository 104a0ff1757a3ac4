/*
 * Tests the static EventDestinationRegistry. Integer defaults become booleans, a per-event config
 * flips the defaults of the destinations it lists, and destination names convert to and from keys.
 * setUp clears both maps and loads three defaults, where 1 means on and 0 means off. Because the
 * registry is static, every test starts from this same state.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dream.sports.events.filters.EventDestinations;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class EventDestinationRegistryTest {
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        EventDestinationRegistry.getBooleanMap().clear();
        EventDestinationRegistry.setEventMap(new HashMap<>());
        HashMap<String, Integer> defaults = new HashMap<>();
        defaults.put("IN_HOUSE", 1);
        defaults.put("APPSFLYER", 0);
        defaults.put("CLEVERTAP", 1);
        EventDestinationRegistry.setDefaultMap(defaults);
    }

    private Event event(String name) {
        // Builds the Event through Gson from JSON with a name and empty properties, the same shape
        // the registry reads.
        return gson.fromJson("{\"name\":\"" + name + "\",\"properties\":{}}", Event.class);
    }

    @Test
    public void configuredEventFlipsItsListedDestinationsAndKeepsTheOthersDefaults() {
        HashMap<String, EventConfig> actions = new HashMap<>();
        actions.put("join", gson.fromJson("{\"destinations\":[\"APPSFLYER\",\"CLEVERTAP\"]}", EventConfig.class));
        EventDestinationRegistry.setEventMap(actions);
        Event join = event("join");

        // The list holds the destinations the caller asks for. Asking for one with no default
        // still enables it, as the existing comment below explains.
        Map<EventDestinations, EnableEvent> resolved = EventDestinationRegistry.resolve(
                Arrays.asList(EventDestinations.IN_HOUSE, EventDestinations.FIREBASE), join);

        // APPSFLYER is off by default and listed: on; CLEVERTAP is on and listed: off; IN_HOUSE
        // keeps its default; FIREBASE has no default, so asking for it enables it.
        assertEquals(3, resolved.size());
        assertEquals(new EnableEvent(true, join), resolved.get(EventDestinations.APPSFLYER));
        assertEquals(new EnableEvent(true, join), resolved.get(EventDestinations.IN_HOUSE));
        assertEquals(new EnableEvent(true, join), resolved.get(EventDestinations.FIREBASE));
        // The result holds only enabled destinations, so a destination flipped off is absent
        // rather than mapped to false.
        assertNull(resolved.get(EventDestinations.CLEVERTAP));
    }

    @Test
    public void eventWithoutConfigOrDestinationListFollowsTheDefaults() {
        HashMap<String, EventConfig> actions = new HashMap<>();
        actions.put("open", gson.fromJson("{}", EventConfig.class));
        EventDestinationRegistry.setEventMap(actions);

        for (String name : new String[] {"open", "other"}) {
            // With no requested list, both an event with an empty config and an unknown event
            // resolve to the two defaults set to 1, leaving out the one set to 0.
            Map<EventDestinations, EnableEvent> resolved = EventDestinationRegistry.resolve(null, event(name));
            assertEquals(2, resolved.size());
            assertEquals(true, resolved.containsKey(EventDestinations.IN_HOUSE));
            assertEquals(true, resolved.containsKey(EventDestinations.CLEVERTAP));
        }
    }

    @Test
    public void defaultsAreMergedAndKeysNameTheDestinations() {
        HashMap<String, Integer> more = new HashMap<>();
        more.put("CLEVERTAP", 0);
        // This second call merges into the map. IN_HOUSE keeps its true from setUp while the new 0
        // turns CLEVERTAP off.
        EventDestinationRegistry.setDefaultMap(more);

        assertEquals(Boolean.TRUE, EventDestinationRegistry.getBooleanMap().get("IN_HOUSE"));
        assertEquals(Boolean.FALSE, EventDestinationRegistry.getBooleanMap().get("CLEVERTAP"));
        // toKey and fromKey round-trip an enum value; a name that is no destination gives null.
        assertEquals(EventDestinations.DATADOG, EventDestinationKeys.fromKey(EventDestinationKeys.toKey(EventDestinations.DATADOG)));
        assertNull(EventDestinationKeys.fromKey("PIGEON"));
    }
}
