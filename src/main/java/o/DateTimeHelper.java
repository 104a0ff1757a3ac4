/*
 * Static date and time helpers built on SimpleDateFormat and Calendar. They parse and format in
 * GMT or the default zone, compare days against the device clock, and read a stored server time
 * through ServerTimeStore. One shared time pattern, switchable between 12- and 24-hour forms,
 * feeds formatTime, formatDayMonth and formatSmart. Parse failures never throw: the numeric
 * parsers return 0 and the Date parsers return the current time.
 */
package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeHelper {
    private static AppLogger LOG = new AppLogger(DateTimeHelper.class);
    /**
     * Plain static field with no synchronization, so a change through setUse24HourFormat affects
     * later calls from every thread.
     */
    private static String timeFormat = "hh:mm aa";

    public static void setUse24HourFormat(boolean use24Hour) {
        if (use24Hour) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "hh:mm aa";
        }
    }

    private DateTimeHelper() {
    }

    public static void recordDuration(long duration) {
        // Zero and negative durations are ignored, so the stored value keeps its previous content.
        if (duration > 0) {
            ServerTimeStore.getInstance().setValue(Long.valueOf(duration));
        }
    }

    public static long getServerTime() {
        return ServerTimeStore.getInstance().getValue().longValue();
    }

    public static long parseGmt(String pattern, String text) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // A text that fails to parse yields 0, the same value as the epoch instant, so callers
            // cannot tell the two apart.
            return simpleDateFormat.parse(text).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatGmt(String pattern, long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(date);
    }

    public static String format(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    public static long parseDefault(String pattern, String text) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(text).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date parseIsoDate(String text) {
        // The trailing Z is matched as a literal, so the zone comes from setTimeZone below and not
        // from the text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return simpleDateFormat.parse(text);
        } catch (Exception e) {
            LOG.logError(e);
            return new Date();
        }
    }

    public static Date parseDate(String text, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return simpleDateFormat.parse(text);
        } catch (Exception e) {
            LOG.logError(e);
            return new Date();
        }
    }

    public static String formatTime(long timestamp) {
        return new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date(timestamp));
    }

    public static boolean isSameDay(long first, long second) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(first);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(second);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH in the default zone; 23:59
        // and 00:01 on consecutive days differ in DAY_OF_MONTH and give false.
        return instance.get(1) == other.get(1) && instance.get(2) == other.get(2) && instance.get(5) == other.get(5);
    }

    public static boolean isYesterday(long timestamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        Calendar yesterday = Calendar.getInstance();
        // Adding -1 to DAY_OF_MONTH rolls back across month and year boundaries, so on the first
        // of a month yesterday is the last day of the previous month.
        yesterday.add(5, -1);
        return instance.get(1) == yesterday.get(1) && instance.get(2) == yesterday.get(2) && instance.get(5) == yesterday.get(5);
    }

    public static String relativeDay(long timestamp, String todayLabel, String yesterdayLabel) {
        if (isSameDay(timestamp, System.currentTimeMillis())) {
            return todayLabel;
        }
        // Older dates drop the year, so the same day in different years gives the same text.
        return isYesterday(timestamp) ? yesterdayLabel : new SimpleDateFormat("EEE, d MMM").format(new Date(timestamp));
    }

    public static String formatDate(long timestamp, String pattern) {
        try {
            return formatDate(new Date(timestamp), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDate(Date date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Long startOfDay(Long timestamp) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(timestamp.longValue());
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing them gives
        // local midnight of the same day.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return Long.valueOf((instance.getTime().getTime() / 1000) * 1000);
    }

    public static String formatDayMonth(long timestamp) {
        try {
            return new SimpleDateFormat("dd MMM, " + timeFormat, Locale.getDefault()).format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatSmart(long timestamp) {
        if (isSameDay(timestamp, System.currentTimeMillis())) {
            return formatDate(timestamp, timeFormat);
        }
        if (isYesterday(timestamp)) {
            // A fixed English label, unlike relativeDay, which takes its labels as parameters.
            return "Yesterday";
        }
        return formatDate(timestamp, "dd/MM/yy");
    }

    public static Long secondsSince(long timestamp) {
        try {
            // Positive results mean the timestamp is after the stored server time; integer
            // division truncates toward zero, so 1999 ms gives 1. Any exception from reading the
            // stored time yields 0.
            return Long.valueOf((timestamp - getServerTime()) / 1000);
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isBeforeToday(long timestamp) {
        Calendar instance = Calendar.getInstance();
        // Today's local midnight is the cutoff; a timestamp exactly at midnight counts as today,
        // not as before.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return timestamp < instance.getTimeInMillis();
    }
}
