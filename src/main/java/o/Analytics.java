/*
 * Builds a NewEvents with the unknown category and copies each map entry onto it as a property. It
 * then hands the event to a new AnalyticsManager, which sends it through the feature registry's
 * tracker.
 */
package o;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.util.Map;

/** A screen's loaded event, with the screen's own extra properties. */
public final class Analytics {
    private Analytics() {
    }

    public static void trackScreen(String screenName, Map<String, Object> params) {
        NewEvents event = new NewEvents("ScreenLoaded", EventCategory.$UNKNOWN);
        event.addProperty("screenName", screenName);
        // A null map sends the event with only the screen name.
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                event.addProperty(param.getKey(), param.getValue());
            }
        }
        // No trackers are passed, so the vararg list is empty.
        new AnalyticsManager().trackEvent(event);
    }

    /** A named event with the given properties. */
    public static void track(String eventName, Map<String, ?> params) {
        NewEvents event = new NewEvents(eventName, EventCategory.$UNKNOWN);
        for (Map.Entry<String, ?> param : params.entrySet()) {
            event.addProperty(param.getKey(), param.getValue());
        }
        new AnalyticsManager().trackEvent(event);
    }
}
