/*
 * Turns the seconds left until deadline into text. The lazy matchedFormats set records which b_2
 * constants have their `a` string inside text. format() splits the remaining time into days,
 * hours, minutes and seconds, then replaces each matched string in text, visiting the set in b_2
 * declaration order. Without text it falls back to TimeParts.format(). In some cases the whole
 * text is swapped for a fixed mm:ss string or for the TimeParts.format() result.
 */
package o

import com.fentavio.storyly.util.formatter.b_2

internal class CountdownFormatter(@JvmField val text: String?, @JvmField val deadline: Long) {

    /**
     * Computed once, on first access. It is null only when text is null, and an empty set when no
     * constant's `a` occurs in text, which leaves text unchanged in format(). toSet keeps the
     * values() order, so the loop below meets the constants by ordinal.
     */
    @JvmField
    val matchedFormats: Lazy<Set<b_2>?> =
        lazy {
            text?.let { text ->
                b_2.values().filter { text.contains(it.a) }
                    .toSet()
            }
        }

    fun format(): String {
        // Current time in whole epoch seconds; comparing it with deadline treats deadline as the
        // same unit.
        val utcNow = (System.currentTimeMillis() / 1000).toInt().toLong()

        val timeParts =
            if (utcNow < deadline) {
                // Example: a diff of 90061 gives 1 day (86400 seconds), hour 3661 / 3600 = 1,
                // minute 61 / 60 = 1 and second 61 % 60 = 1.
                val diff = deadline - utcNow
                val day = diff / (60 * 60 * 24)
                val hour = (diff % (24 * 3600)) / 3600
                val minute = (diff % 3600) / 60
                val second = (diff % 3600) % 60

                TimeParts(day, hour, minute, second)
            } else {
                // At or past the deadline, a default-constructed TimeParts is used instead.
                TimeParts()
            }

        return text?.let { text ->
            val formats = matchedFormats.value
            if (formats == null) {
                timeParts.format()
            } else {
                var percentageValue = text
                for (format in formats) {
                    // The position of the format in b_2 decides how the remaining time is written
                    when (format.ordinal) {
                        0 -> {
                            percentageValue = if (timeParts.days == 0L) {
                                // This return leaves format() itself. Any substitutions already
                                // made are dropped, and the plain TimeParts text is shown when no
                                // whole day remains.
                                return timeParts.format()
                            } else {
                                percentageValue.replace(format.a, timeParts.days.toString())
                            }
                        }
                        1 -> {
                            // Holds the value from totalHours despite its name. The mm:ss shortcut
                            // below replaces the whole text, not just the matched string, and ends
                            // the loop.
                            val days = timeParts.totalHours(formats)
                            if (!formats.contains(b_2.DAY) && days == 0L) {
                                percentageValue = "${TwoDigit.format(timeParts.minutes)}:" +
                                    TwoDigit.format(timeParts.seconds)
                                break
                            }
                            percentageValue = percentageValue.replace(format.a, days.toString())
                        }
                        2 -> {
                            val minutes = timeParts.totalMinutes(formats)
                            percentageValue = percentageValue.replace(format.a,
                                minutes.toString())
                        }
                        3 -> {
                            val seconds = timeParts.run {
                                var result = seconds
                                // Units missing from text fold into seconds, and each fold also
                                // needs every larger unit to be missing. With only the seconds
                                // string present, 1d 1h 1m 1s gives 1 + 60 + 3600 + 86400 = 90061.
                                if (!formats.contains(b_2.MINUTE)) {
                                    result += minutes * 60
                                    if (!formats.contains(b_2.HOUR)) {
                                        result += hours * 60 * 60
                                        if (!formats.contains(b_2.DAY)) {
                                            result += days * 24 * 60 * 60
                                        }
                                    }
                                }
                                result
                            }
                            percentageValue = percentageValue.replace(format.a,
                                seconds.toString())
                        }
                        4 -> {
                            val hours = timeParts.totalHours(formats)
                            percentageValue = percentageValue.replace(
                                format.a,
                                "${TwoDigit.format(hours)}:" +
                                    "${TwoDigit.format(timeParts.minutes)}:" +
                                    TwoDigit.format(timeParts.seconds)
                            )
                        }
                        5 -> {
                            val hours = timeParts.totalHours(formats)
                            percentageValue = percentageValue.replace(
                                format.a,
                                "${TwoDigit.format(hours)}:" +
                                    TwoDigit.format(timeParts.minutes)
                            )
                        }
                        6 -> {
                            val minutes = timeParts.totalMinutes(formats)
                            percentageValue = percentageValue.replace(
                                format.a,
                                "${TwoDigit.format(minutes)}:" +
                                    TwoDigit.format(timeParts.seconds)
                            )
                        }
                    }
                }
                percentageValue
            }
        } ?: timeParts.format()
    }
}
