package com.instabug.apm.model;

import java.util.concurrent.TimeUnit;

/**
 * The moment an event happened, taken once at construction both from the wall clock (time
 * stamps, for reporting) and from the monotonic clock (for durations between two captures).
 */
public class EventTimeMetricCapture {
    private final long timeStampMillis = System.currentTimeMillis();
    private final long nanoTime = System.nanoTime();

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public long getTimeStampMicro() {
        return TimeUnit.MILLISECONDS.toMicros(timeStampMillis);
    }

    public long getNanoTime() {
        return nanoTime;
    }

    public long getMicroTime() {
        return TimeUnit.NANOSECONDS.toMicros(nanoTime);
    }

    /**
     * Time from the start capture to this one, on the monotonic clock.
     */
    public long getDurationMicroStartingFrom(EventTimeMetricCapture start) {
        return TimeUnit.NANOSECONDS.toMicros(nanoTime - start.nanoTime);
    }

    public long getDurationMillisStartingFrom(EventTimeMetricCapture start) {
        return TimeUnit.NANOSECONDS.toMillis(nanoTime - start.nanoTime);
    }
}
