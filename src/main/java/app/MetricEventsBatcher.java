package app;

/**
 * The metric events' batch settings of the config that first turns metric events on: at most
 * maxEventsBatch events a batch, sent at least every maxEventsWaitTime seconds.
 */
public class MetricEventsBatcher {
    public final int maxEventsBatch;
    public final int maxEventsWaitTime;

    public MetricEventsBatcher(int maxEventsBatch, int maxEventsWaitTime) {
        this.maxEventsBatch = maxEventsBatch;
        this.maxEventsWaitTime = maxEventsWaitTime;
    }
}
