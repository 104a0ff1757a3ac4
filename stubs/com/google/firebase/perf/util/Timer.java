// Stand-in for Firebase Performance's Timer (not served by Maven Central): only the calls the app
// makes. A timer is a point in time: the wall clock for where it stands, a monotonic clock for
// durations between two timers.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    private final long wallClockMicros;
    private final long highResTimeMicros;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(System.nanoTime()));
    }

    private Timer(long wallClockMicros, long highResTimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.highResTimeMicros = highResTimeMicros;
    }

    /** The wall-clock time of this timer, in microseconds since the epoch (the start of a trace). */
    public long CampaignStorageManager$storage$2() {
        return wallClockMicros;
    }

    /** Microseconds from this timer to the given later one. */
    public long getDurationMicros(Timer end) {
        return end.highResTimeMicros - highResTimeMicros;
    }

    /** The wall-clock time now, in microseconds, counted from this timer on the monotonic clock. */
    public long invoke() {
        return wallClockMicros + getDurationMicros(new Timer());
    }
}
