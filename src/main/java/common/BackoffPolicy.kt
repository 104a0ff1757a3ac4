package common

/** How long to wait before the given attempt (0 is the first retry), in milliseconds. */
interface BackoffPolicy {
    fun delayFor(attempt: Int): Long
}
