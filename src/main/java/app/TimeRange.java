package app;

/**
 * A span of time that TimeRangeTracker checks; a null start or end leaves that side open.
 */
public final class TimeRange {
    public final Long start;
    public final Long end;

    public TimeRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
