package o;

import java.util.Map;

import app.AnalyticsEvent;

/**
 * An analytics event as its property map: invoke gives the event's name under "eventName" and
 * each property that is set under its key.
 */
public interface optimize extends AnalyticsEvent {
    Map<String, Object> invoke();

    @Override
    default Map<String, Object> getProperties() {
        return invoke();
    }
}
