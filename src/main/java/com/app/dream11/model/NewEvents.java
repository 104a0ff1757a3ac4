package com.app.dream11.model;

import java.util.HashMap;

/**
 * An analytics event: its name, its category and the properties added to it, which every tracker
 * receives as one map.
 */
public class NewEvents {
    private final String eventName;
    private final EventCategory category;
    private final HashMap<String, Object> propertiesMap = new HashMap<>();

    public NewEvents(String eventName) {
        this(eventName, EventCategory.$UNKNOWN);
    }

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    /** A key added again keeps its latest value. */
    public NewEvents addProperty(String key, Object value) {
        propertiesMap.put(key, value);
        return this;
    }

    /** Adds a (campaign) parameter under its name. */
    public NewEvents addProperty(com.app.dream11.utils.NameValuePair pair) {
        return addProperty(pair.getName(), pair.getValue());
    }

    public boolean containsKey(String key) {
        return propertiesMap.containsKey(key);
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public HashMap<String, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
