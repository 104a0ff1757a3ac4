package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates read back from the UTC ISO-8601 text the app stores them as. */
public final class DateParsing {
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateParsing() {
    }

    /** The date of a "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" text; null when the text is not in that form. */
    public static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat(ISO_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
