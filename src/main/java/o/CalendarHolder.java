/*
 * Holds an optional epoch-millisecond instant and an optional time zone, and builds a new Calendar
 * from them on each call. The shared empty holder yields the current time in the default zone.
 */
package o;

import java.util.Calendar;
import java.util.TimeZone;

class CalendarHolder {
    private static final CalendarHolder EMPTY = new CalendarHolder(null, null);

    private final Long timeInMillis;
    private final TimeZone timeZone;

    private CalendarHolder(Long timeInMillis, TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    static CalendarHolder empty() {
        return EMPTY;
    }

    Calendar getCalendar() {
        return getCalendarIn(timeZone);
    }

    Calendar getCalendarIn(TimeZone timeZone) {
        Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        if (this.timeInMillis != null) {
            calendar.setTimeInMillis(this.timeInMillis);
        }
        return calendar;
    }

}
