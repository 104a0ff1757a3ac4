package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Checks the date of a config entry (an ISO-8601 time in GMT, as the SDK's server sends it): an
 * entry is valid while its date can be read and has not passed.
 */
public final class DateValidator {
    private DateValidator() {
    }

    public static boolean isValid(String date) {
        if (date == null || date.isEmpty()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        format.setLenient(false);
        try {
            return !format.parse(date).before(new Date());
        } catch (Exception e) {
            return false;
        }
    }
}
