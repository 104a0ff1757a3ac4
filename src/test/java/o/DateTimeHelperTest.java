/*
 * Checks the static DateTimeHelper functions. They record a server time and measure seconds since
 * it, format and parse GMT text, parse ISO dates, and compare local calendar days. The @After
 * method resets ServerTimeStore and the default time zone because both are process-wide and the
 * tests change them.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeHelperTest {
    /**
     * The default zone is captured at construction so the reset can restore it.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void resetServerTimeAndZone() {
        ServerTimeStore.getInstance().setValue(0L);
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void secondsSinceCountsFromTheRecordedServerTimeAndKeepsItOverNonPositiveDurations() {
        DateTimeHelper.recordDuration(1_000_000L);
        // Zero and negative durations are ignored, so the recorded 1_000_000 stays.
        DateTimeHelper.recordDuration(0L);
        DateTimeHelper.recordDuration(-5L);
        assertEquals(1_000_000L, DateTimeHelper.getServerTime());
        // (1_065_000 - 1_000_000) / 1000 = 65 seconds.
        assertEquals(Long.valueOf(65L), DateTimeHelper.secondsSince(1_065_000L));
    }

    @Test
    public void gmtTextRoundTripsAndBadTextReadsAsTheEpochOrNow() {
        long millis = DateTimeHelper.parseGmt("yyyy-MM-dd HH:mm", "2024-03-05 14:30");
        assertEquals("2024-03-05 14:30", DateTimeHelper.formatGmt("yyyy-MM-dd HH:mm", millis));
        // Unparseable text gives 0, the epoch.
        assertEquals(0L, DateTimeHelper.parseGmt("yyyy-MM-dd", "not a date"));

        Date iso = DateTimeHelper.parseIsoDate("2024-03-05T14:30:00.000Z");
        // The ISO instant with Z equals the GMT-parsed millis, showing that parseGmt works in GMT.
        assertEquals(millis, iso.getTime());
        long before = System.currentTimeMillis();
        // Bad ISO text falls back to the current time.
        assertTrue(DateTimeHelper.parseIsoDate("garbage").getTime() >= before);
    }

    @Test
    public void daysAreComparedInTheLocalCalendar() {
        // With a GMT default zone, the calendar days below are fixed whatever the host's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        Calendar march1 = Calendar.getInstance();
        march1.clear();
        march1.set(2024, Calendar.MARCH, 1, 0, 30);
        Calendar feb29 = Calendar.getInstance();
        feb29.clear();
        feb29.set(2024, Calendar.FEBRUARY, 29, 23, 59);
        // Only 31 minutes apart, but on different calendar days.
        assertFalse(DateTimeHelper.isSameDay(march1.getTimeInMillis(), feb29.getTimeInMillis()));
        // 01:30 on the same day counts as the same day.
        assertTrue(DateTimeHelper.isSameDay(march1.getTimeInMillis(), march1.getTimeInMillis() + 3_600_000L));

        long yesterday = System.currentTimeMillis() - 24L * 3_600_000L;
        assertTrue(DateTimeHelper.isYesterday(yesterday));
        assertEquals("Yesterday", DateTimeHelper.formatSmart(yesterday));
        assertEquals("today", DateTimeHelper.relativeDay(System.currentTimeMillis(), "today", "yesterday"));
        // startOfDay of 00:30 is 30 minutes earlier.
        assertEquals(Long.valueOf(march1.getTimeInMillis() - 30 * 60_000L),
                DateTimeHelper.startOfDay(march1.getTimeInMillis()));
    }
}
