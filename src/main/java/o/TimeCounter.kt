package o

import java.util.concurrent.TimeUnit

/**
 * The time left until an end time, as a countdown shows it: whole days while a day or more is
 * left, else hours and minutes, else minutes and seconds; null once the end has passed. (The
 * format is a guess: the countdown view only shows it swaps the word "days".)
 */
class TimeCounter(private val endTimeEpoch: Long) {

    fun format(): String? {
        val left = endTimeEpoch - System.currentTimeMillis()
        if (left <= 0) return null
        val days = TimeUnit.MILLISECONDS.toDays(left)
        if (days > 0) return "$days days"
        val hours = TimeUnit.MILLISECONDS.toHours(left)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m ${seconds}s"
    }
}
