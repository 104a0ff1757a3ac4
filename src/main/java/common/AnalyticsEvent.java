package common;

import java.util.Map;

/**
 * An analytics event: its name and values as the properties sent with it.
 */
public interface AnalyticsEvent {
    Map<String, Object> getProperties();
}
