/*
 * Holds one logged event: a timestamp, a name and an attribute map, set once in the constructor
 * and read back only through getters.
 */
package o;

import java.util.Map;

public class LogEvent {
    private long timestamp;
    private String name;
    private Map<String, Object> attributes;

    /**
     * The attributes map is stored as given, so later changes made by the caller show through
     * getAttributes.
     */
    public LogEvent(long timestamp, String name, Map<String, Object> attributes) {
        this.timestamp = timestamp;
        this.name = name;
        this.attributes = attributes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
