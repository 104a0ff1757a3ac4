package o;

import java.util.Collections;
import java.util.Map;

/**
 * An event a player sends to its listeners: its name and the data sent with it (none until
 * {@link #withData} sets it).
 */
public final class PlayerEvent {
    private final String eventName;
    private Map<String, Object> data = Collections.emptyMap();

    public PlayerEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getName() {
        return eventName;
    }

    /** The value sent under the key, or null. */
    public Object getValue(String key) {
        return data.get(key);
    }

    public Map<String, Object> getPayload() {
        return data;
    }

    /** The event's name and data, as o.VideoAnalyticsTracker reads them. */
    public String name() {
        return eventName;
    }

    public Map<String, Object> data() {
        return data;
    }

    public PlayerEvent withData(Map<String, Object> data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "PlayerEvent(" + eventName + ", " + data + ")";
    }
}
