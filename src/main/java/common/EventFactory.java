package common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Makes the events plugin's instances, and reads a script's event (as JSON) into a map with the
 * given Gson (nested objects as Gson's maps).
 */
public final class EventFactory {
    private EventFactory() {
    }

    public static final class Factory {
        private Factory() {
        }

        public static EventsPlugin createSource() {
            return new EventsPlugin();
        }

        public static HashMap<String, Object> parseEventMap(Gson gson, JSONObject event) {
            return gson.fromJson(event.toString(), new TypeToken<HashMap<String, Object>>() {}.getType());
        }
    }
}
