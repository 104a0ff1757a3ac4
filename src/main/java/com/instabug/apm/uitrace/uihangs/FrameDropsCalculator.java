package com.instabug.apm.uitrace.uihangs;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time between two drawn frames.
 */
public class FrameDropsCalculator {
    private long lastFrameTimeNanos = -1;

    public void reset() {
        lastFrameTimeNanos = -1;
    }

    /**
     * The time since the last frame in microseconds when it exceeds the threshold (microseconds),
     * else null; the first frame after a reset only sets the start.
     */
    public Number calculate(long frameTimeNanos, float thresholdMicros) {
        long last = lastFrameTimeNanos;
        lastFrameTimeNanos = frameTimeNanos;
        if (last < 0) {
            return null;
        }
        long durationMicros = TimeUnit.NANOSECONDS.toMicros(frameTimeNanos - last);
        return durationMicros > thresholdMicros ? Long.valueOf(durationMicros) : null;
    }
}
