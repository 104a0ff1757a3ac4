/*
 * Checks that PausableCountDownTimer ticks at its interval, stops counting while paused, and after
 * resume ticks and finishes over only the time that was left.
 */
package o

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PausableCountDownTimerTest {
    @Test
    fun timeSpentPausedIsNotCountedAndTheTimerFinishesAfterItsRest() {
        val ticks = mutableListOf<Long>()
        var finished = false
        val timer = PausableCountDownTimer(RuntimeEnvironment.getApplication(), 1000L, 400L)
        timer.onTick = { ticks.add(it) }
        timer.onFinish = { finished = true }
        val looper = shadowOf(Looper.getMainLooper())

        timer.start()
        looper.idleFor(Duration.ofMillis(400))
        // Start ticks at once with 1000, then at 400 ms with 600 left. pause returns that 600, and
        // the 5 s idle adds no tick.
        assertEquals(600L, timer.pause())
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(1000L, 600L), ticks)
        assertFalse(finished)

        assertEquals(600L, timer.resume())
        looper.idleFor(Duration.ofMillis(600))

        // Resume ticks 600 again, then 200 after another 400 ms; the final 200 ms ends in onFinish
        // with no further tick.
        assertEquals(listOf(1000L, 600L, 600L, 200L), ticks)
        assertTrue(finished)
    }
}
