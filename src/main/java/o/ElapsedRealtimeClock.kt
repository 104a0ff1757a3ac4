/*
 * Clock singleton backed by SystemClock.elapsedRealtime, which keeps counting while the device
 * sleeps.
 */
package o

import android.os.SystemClock

/**
 * A [Clock] that reads [android.os.SystemClock.elapsedRealtime].
 */
class ElapsedRealtimeClock private constructor() : Clock {

    override fun now(): Long = SystemClock.elapsedRealtime()

    companion object {
        // The one shared instance; the constructor is private.
        private val instance = ElapsedRealtimeClock()

        @JvmStatic
        fun get(): ElapsedRealtimeClock = instance
    }
}
