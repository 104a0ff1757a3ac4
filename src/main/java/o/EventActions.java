/*
 * Gson-bound holder for a "defaultAction" map from string keys to integers and an "event" map from
 * names to EventConfig. Both fields are null until filled from JSON, and the getters return the
 * live maps.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class EventActions {
    @Expose
    @SerializedName("defaultAction")
    private HashMap<String, Integer> defaultAction;
    @Expose
    @SerializedName("event")
    private HashMap<String, EventConfig> event;

    public final HashMap<String, Integer> getDefaultAction() {
        return this.defaultAction;
    }

    public final HashMap<String, EventConfig> getEvent() {
        return this.event;
    }
}
