package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    /** A time (ms) in the pattern, in UTC (the time the server's date strings carry). */
    @JvmStatic
    fun format(pattern: String, timeMillis: Long): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timeMillis))
}
