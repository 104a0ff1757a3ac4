/*
 * EventRecorder keeps events as a JSON array string under "events" in a static KeyValueStore. The
 * test swaps in a map-backed store and checks two cases: addEvent appends to a readable array, and
 * it removes the key when the stored text is not valid JSON.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRecorderTest {

    /**
     * An in-memory KeyValueStore, so the test can read the recorder's writes straight from values.
     */
    private static final class MapStore implements KeyValueStore {
        final Map<String, String> values = new HashMap<>();

        @Override
        public String get(String key) {
            return values.get(key);
        }

        @Override
        public void put(String key, String value) {
            values.put(key, value);
        }

        @Override
        public void remove(String key) {
            values.remove(key);
        }
    }

    @Test
    public void appendsEventsToStoredArrayAndDropsAnUnreadableOne() {
        MapStore store = new MapStore();
        // The recorder's storage is static, so this swap affects every later caller in the same
        // process.
        EventRecorder.storage = store;
        store.put("events", "[\"a\"]");
        EventRecorder.addEvent("b");
        assertEquals("[\"a\",\"b\"]", EventRecorder.get("events"));

        store.put("events", "not json");
        EventRecorder.addEvent("c");
        // Invalid stored text makes addEvent remove the key entirely, and "c" is not written in
        // its place.
        assertFalse(store.values.containsKey("events"));
    }
}
