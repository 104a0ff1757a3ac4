package o

import java.util.concurrent.TimeUnit

/**
 * The text a countdown timer shows for the time left until an end time: null once the end has
 * passed. A day or more shows days and hours; less shows hours and minutes, or minutes and
 * seconds under an hour (seconds at every size when asked for). With the colon form it is
 * "HH:MM" ("HH:MM:SS" with seconds) under a day; seconds "with format" are zero-padded to two
 * digits.
 */
class TimeFormatter {

    fun format(
        endTimeEpoch: Long,
        showSeconds: Boolean,
        currentTime: Long,
        showSecondsWithFormat: Boolean,
        showColon: Boolean,
    ): String? {
        val left = endTimeEpoch - currentTime
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        val secondsText = if (showSecondsWithFormat) "%02d".format(seconds) else seconds.toString()
        return when {
            days > 0 -> "${days}d ${hours}h"
            showColon -> "%02d:%02d".format(hours, minutes) + if (showSeconds) ":%02d".format(seconds) else ""
            hours > 0 -> "${hours}h ${minutes}m" + if (showSeconds) " ${secondsText}s" else ""
            minutes > 0 -> "${minutes}m ${secondsText}s"
            else -> "${secondsText}s"
        }
    }
}
