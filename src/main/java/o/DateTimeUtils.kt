package o

import java.util.Date
import java.util.TimeZone

/** The clock and date parsing of the countdown notifications. */
object DateTimeUtils {

    /** The current time in milliseconds since the epoch. */
    val now: Long
        get() = System.currentTimeMillis()

    /** The date the text gives in the pattern, in the device's time zone; fails on text that doesn't parse. */
    fun convertToDate(text: String, pattern: String): Date =
        requireNotNull(DateUtils.parse(text, pattern, TimeZone.getDefault())) { "Not a date in $pattern: $text" }
}
