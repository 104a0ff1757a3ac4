package com.instabug.library.util;

/** Time helpers of the SDK. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Whether the given span (in milliseconds) has passed since the time (milliseconds since the epoch). */
    public static boolean hasXHoursPassed(long sinceMillis, long spanMillis) {
        return currentTimeMillis() - sinceMillis >= spanMillis;
    }
}
