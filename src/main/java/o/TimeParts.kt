package o

import com.fentavio.storyly.util.formatter.b_2

/** A countdown's remaining time split into days, hours, minutes and seconds. */
internal data class TimeParts(val days: Long = 0, val hours: Long = 0, val minutes: Long = 0, val seconds: Long = 0) {
    /** The hours to show: the days fold in when the text shows no days. */
    fun totalHours(formats: Set<b_2>): Long = if (b_2.DAY in formats) hours else hours + days * 24

    /** The minutes to show: the hours (and days) fold in when the text shows none. */
    fun totalMinutes(formats: Set<b_2>): Long =
        if (b_2.HOUR in formats) minutes else minutes + totalHours(formats) * 60

    /** The plain countdown, hh:mm:ss with the days folded into the hours. */
    fun format(): String =
        "${TwoDigit.format(hours + days * 24)}:${TwoDigit.format(minutes)}:${TwoDigit.format(seconds)}"
}

/** Writes a countdown part with at least two digits. */
internal object TwoDigit {
    fun format(value: Long): String = value.toString().padStart(2, '0')
}
