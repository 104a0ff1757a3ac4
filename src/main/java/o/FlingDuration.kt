package o

import kotlin.math.roundToLong

/** The length of a pager's settle animation: the span's time in whole milliseconds. */
object FlingDuration {
    fun compute(durationMs: Float): Long = durationMs.roundToLong()
}
