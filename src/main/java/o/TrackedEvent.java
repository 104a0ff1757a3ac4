/*
 * Holds an event name and its JSON properties, built either directly or parsed from a JSON object
 * with keys eventName and properties.
 */
package o;

import org.json.JSONObject;

public class TrackedEvent {
    public String eventName;
    public JSONObject properties;

    public TrackedEvent(String eventName, JSONObject properties) {
        new JSONObject();
        this.eventName = eventName;
        this.properties = properties;
    }

    public TrackedEvent(JSONObject json) {
        this.properties = new JSONObject();
        // If eventName is missing, getString throws and the stack trace is printed. eventName then
        // stays null and properties stays empty.
        try {
            this.eventName = json.getString("eventName");
            if (json.has("properties")) {
                this.properties = json.getJSONObject("properties");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
