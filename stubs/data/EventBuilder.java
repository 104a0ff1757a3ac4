// Stand-in for the PhonePe intent SDK's analytics event (not served by any registry): a name and
// its attributes, as core.Tracker starts and commits it.
package data;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBuilder {
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public EventBuilder(String name) {
        this.name = name;
    }

    public EventBuilder put(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
