package core;

import java.util.Map;

import o.AnalyticsEvent;
import o.AnalyticsRegistry;

/**
 * The video player's event tracker: once {@link PlayerManager#initAnalytics()} has turned it on,
 * each event goes, under its name with its properties, to the analytics sink. Until then events are
 * dropped.
 */
public final class EventTracker {
    static boolean enabled;

    private EventTracker() {
    }

    public static void trackEvent(String name, Map<String, ? extends Object> params) {
        if (enabled) {
            AnalyticsRegistry.Sink.get().send(new AnalyticsEvent(name, (Map<String, Object>) params));
        }
    }
}
