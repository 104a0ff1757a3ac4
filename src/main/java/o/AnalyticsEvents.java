package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    /**
     * Rejects a null name or null params, then forwards both unchanged to EventTracker's
     * companion.
     */
    public static void logEvent(String eventName, Map<String, ? extends Object> params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        EventTracker.Companion analyticsMessage = EventTracker.Companion;
        EventTracker.Companion.track(eventName, params);
    }
}
