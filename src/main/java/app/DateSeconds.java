/*
 * Converts between java.util.Date and whole Unix seconds; toUnixSeconds drops the milliseconds, so
 * a round trip through both methods loses sub-second precision.
 */
package app;

import java.util.Date;

public class DateSeconds {
    public static long toUnixSeconds(Date date) {
        return date.getTime() / 1000;
    }

    public static Date fromUnixSeconds(long seconds) {
        return new Date(seconds * 1000);
    }
}
