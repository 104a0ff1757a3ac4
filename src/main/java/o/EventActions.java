package o;

import java.util.HashMap;

/**
 * Configuration read from JSON; the fields stay null unless the JSON holds those keys.
 */
public final class EventActions {
    @JsonExposed
    @JsonKey("defaultAction")
    private HashMap<String, Integer> defaultAction;
    @JsonExposed
    @JsonKey("event")
    private HashMap<String, EventConfig> event;

    public final HashMap<String, Integer> getDefaultAction() {
        return this.defaultAction;
    }

    public final HashMap<String, EventConfig> getEvent() {
        return this.event;
    }
}
