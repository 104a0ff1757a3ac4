package o;

import org.json.JSONObject;

/**
 * An event tracked by the app: its name and properties.
 */
public class EventModel {
    public final String name;
    public final JSONObject properties;

    public EventModel(String name, JSONObject properties) {
        this.name = name;
        this.properties = properties;
    }
}
