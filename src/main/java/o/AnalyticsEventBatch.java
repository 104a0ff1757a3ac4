package o;

/** The payment SDK's analytics request body: the events sent in one call, as {"events": [...]}. */
public final class AnalyticsEventBatch {
    private final AnalyticsEvent[] events;

    public AnalyticsEventBatch(AnalyticsEvent[] events) {
        this.events = events;
    }
}
