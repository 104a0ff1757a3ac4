package shared

import o.TimeSource

/** The wall clock: milliseconds since the epoch, as the services stamp their records. */
class SystemClock : TimeSource {
    override fun now(): Long = System.currentTimeMillis()
}
