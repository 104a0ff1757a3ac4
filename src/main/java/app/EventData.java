package app;

import java.util.Map;

/**
 * An event sent as a map of its values; the map holds "eventName" and the values that are set.
 * It is tracked as the app's other analytics events are.
 */
public interface EventData extends AnalyticsEvent {
    Map<String, Object> toMap();

    @Override
    default Map<String, Object> getProperties() {
        return toMap();
    }
}
