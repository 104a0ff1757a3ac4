/*
 * Clock singleton backed by SystemClock.uptimeMillis, which stops advancing during deep sleep.
 */
package o

import android.os.SystemClock

/**
 * A [Clock] that reads [android.os.SystemClock.uptimeMillis].
 */
class UptimeClock private constructor() : Clock {

    override fun now(): Long = SystemClock.uptimeMillis()

    companion object {
        private val instance = UptimeClock()

        @JvmStatic
        fun get(): UptimeClock = instance
    }
}
