/*
 * CountdownFormatter fills a pattern with the time left until a target in epoch seconds; the
 * inSeconds helper makes a target that many seconds from now.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class CountdownFormatterTest {
    private fun inSeconds(seconds: Long) = System.currentTimeMillis() / 1000 + seconds

    @Test
    fun placeholdersTakeTheirPartsAndFoldInTheUnitsTheTextLacks() {
        // 1 day, 1 hour, 1 minute and 31 seconds left
        val left = 90091L
        assertEquals("1d 01:01", CountdownFormatter("{D}d {HH:MM}", inSeconds(left)).format())
        // With no day or hour placeholder, days and hours fold into minutes: 1440 + 60 + 1 = 1501.
        assertEquals("1501 min", CountdownFormatter("{M} min", inSeconds(left)).format())
        // The day folds into hours: 24 + 1 = 25.
        assertEquals("25h", CountdownFormatter("{H}h", inSeconds(left)).format())
    }

    @Test
    fun withoutDaysLeftADayTextBecomesThePlainCountdown() {
        // A target 5 seconds in the past, or a null pattern, gives the zeroed plain countdown.
        assertEquals("00:00:00", CountdownFormatter("{D} days", inSeconds(-5)).format())
        assertEquals("00:00:00", CountdownFormatter(null, inSeconds(-5)).format())
    }
}
