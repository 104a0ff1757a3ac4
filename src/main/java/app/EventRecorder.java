/*
 * Appends event strings to a JSON array kept under the "events" key of a static key-value store.
 * Each add reads the whole array, parses it, appends one entry and writes it all back. get and put
 * pass other keys straight through to the same store.
 */
package app;

import androidx.work.WorkManager;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventRecorder {
    /**
     * Must be assigned before any method here runs, since every method dereferences it.
     */
    public static KeyValueStore storage;
    public static WorkManager workManager;
    public static boolean initialized;

    public static void addEvent(String eventString) {
        try {
            JSONArray jSONArray = new JSONArray(EventRecorder.storage.get("events"));
            jSONArray.put(eventString);
            EventRecorder.storage.put("events", jSONArray.toString());
        } catch (JSONException e) {
            ErrorLog.log(e, "RecordManager:addEvent failed for event: %s", eventString);
            // A parse failure discards the whole stored list, not just the new event, so earlier
            // events are lost too.
            EventRecorder.storage.remove("events");
        }
    }

    public static String get(String key) {
        return EventRecorder.storage.get(key);
    }

    public static void put(String key, String data) {
        EventRecorder.storage.put(key, data);
    }
}
