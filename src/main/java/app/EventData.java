package app;

import java.util.Map;

/**
 * An event sent as a map of its values; the map holds "eventName" and the values that are set.
 */
public interface EventData {
    Map<String, Object> toMap();
}
