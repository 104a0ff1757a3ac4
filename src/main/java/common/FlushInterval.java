package common;

/**
 * How often, in milliseconds, queued events are written to the event database.
 */
public final class FlushInterval {
    private final long interval;

    public FlushInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }
}
