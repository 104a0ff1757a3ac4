package o;

import java.util.Map;

public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    /**
     * Rejects a null name or null params, then forwards both unchanged to AnalyticsLogger's
     * companion.
     */
    public static void logEvent(String eventName, Map<String, ? extends Object> params) {
        NullChecks.checkNotNullParameter(eventName, "eventName");
        NullChecks.checkNotNullParameter(params, "params");
        AnalyticsLogger.Companion analyticsMessage = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent(eventName, params);
    }
}
