package o;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    /**
     * Compares the given instant against the current time.
     */
    public static final boolean isSameDay(long j) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(j);
        // Both calendars use UTC, so this checks UTC calendar days, not local ones.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        calendar.setTimeZone(timeZone);
        calendar2.setTimeZone(timeZone);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        if (calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5)) {
            return true;
        }
        return false;
    }

    /** The date the text gives in the pattern, read in the time zone; null when it does not parse. */
    public static Date parse(String text, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date written in the pattern for the time zone; empty for no date. */
    public static String format(Date date, String pattern, TimeZone timeZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    /**
     * The local calendar day of the given instant, counted in days from the epoch: instants of
     * one local day share it (the chat window groups its messages by it).
     */
    public static final long toDay(long timeMillis) {
        return TimeUnit.MILLISECONDS.toDays(timeMillis + TimeZone.getDefault().getOffset(timeMillis));
    }
}
