/*
 * Checks ProgressTracker against a Player built as a dynamic proxy, whose position and duration
 * come from two mutable fields. The test advances Robolectric's main looper by hand. The tracker
 * reports the pair only once both values are known, polls every 200 ms while started, and stops
 * reporting after stop().
 */
package o

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PositionReporterTest {
    private var position = 0L
    /**
     * C.TIME_UNSET marks the duration as unknown until the test sets it.
     */
    private var duration = C.TIME_UNSET

    /**
     * Only the two getters answer. Any other Player method returns null, which throws for a
     * primitive return type, so the tracker may call just these two.
     */
    private val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentPosition" -> position
            "getDuration" -> duration
            else -> null
        }
    } as Player

    @Test
    fun progressIsReportedEvery200MsOnceThePositionAndDurationAreKnownUntilStopped() {
        val reports = mutableListOf<Pair<Long, Long>>()
        val tracker = ProgressTracker(player) { positionMs, durationMs -> reports.add(positionMs to durationMs) }
        val looper = shadowOf(Looper.getMainLooper())

        tracker.start()
        // The first tick sees position 0 and an unset duration, and reports nothing.
        looper.idle()
        position = 500
        // Position 500 with the duration still unset gives no report either.
        looper.idleFor(Duration.ofMillis(200))
        duration = 10_000
        // Both values are now known, giving the report (500, 10000).
        looper.idleFor(Duration.ofMillis(200))
        position = 700
        // The next tick reports (700, 10000).
        looper.idleFor(Duration.ofMillis(200))
        tracker.stop()
        // A second of idling after stop spans five more 200 ms ticks, and none of them is
        // reported.
        looper.idleFor(Duration.ofMillis(1_000))

        assertEquals(listOf(500L to 10_000L, 700L to 10_000L), reports)
    }
}
