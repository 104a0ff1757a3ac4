package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates written as text in a fixed pattern. */
public final class DateFormatting {
    private DateFormatting() {
    }

    /**
     * The date in the pattern, in the given time zone; with none given (mask bit 2 set, or null) the
     * date is written in UTC.
     */
    public static String formatDate(Date date, String pattern, TimeZone timeZone, int mask) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone((mask & 2) != 0 || timeZone == null ? TimeZone.getTimeZone("UTC") : timeZone);
        return format.format(date);
    }
}
