/*
 * Drives a timer-based mid-roll ad manager on a paused main looper, stepping fake time with idle.
 * The steps check that the countdown runs only while content plays, starts over when a break finds
 * no ad ready, and stops after clear. Player events are recorded by name from the view's listener,
 * and ad-break callbacks go into their own list, so a countdown restart can be told apart from a
 * real break.
 */
package o

import android.os.Looper
import com.alneren.video.base.VMAXVastTag
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * In paused looper mode, posted tasks run only when idle advances the clock, so each idle call is
 * an exact step of fake time.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TimerBasedMidRollAdInsertionManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val view = EventPlayerView(context)
    private val heard = mutableListOf<String>()
    private val breaks = mutableListOf<String>()

    /**
     * Runs every main-looper task that falls due within the next given number of seconds of fake
     * time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    @Test
    fun theCountdownStopsWhileContentIsPausedAndABreakWithNoAdReadyRestartsIt() {
        view.addEventListener(PlayerEventListener { heard += it.eventName })
        val manager = TimerBasedMidRollAdInsertionManager(WeakReference(context), view, 30, 60)
        manager.setListener(object : app.AdBreakManager.Listener {
            override fun onAdBreakStart(adBreakInfo: Map<String, Any>) { breaks += "start" }
            override fun onAdBreakEnd(source: String?, data: Map<String, Any>) { breaks += "end" }
        })

        // Setting the tags starts the countdown, which produces the first ad_timer_start.
        manager.setTags(listOf(VMAXVastTag("midroll1", null)))
        idle(10)
        view.sendEvent("pause", HashMap())
        // A full minute paused brings no new event, so paused time is not counted down.
        idle(60)
        assertEquals(listOf("ad_timer_start", "pause"), heard)

        view.sendEvent("play", HashMap())
        // Ten seconds before the pause plus these nineteen make 29 s of playing time, one short of
        // the point where the break is asked for.
        idle(19)
        assertEquals(listOf("ad_timer_start", "pause", "play"), heard)
        // 20 s were left: the break is asked for; the ad SDK is not started, so no ad is ready and
        // the countdown starts over without a break.
        idle(1)
        // One more second makes 30 s of playing time, and the only new player event is a fresh
        // ad_timer_start.
        assertEquals(listOf("ad_timer_start", "pause", "play", "ad_timer_start"), heard)
        assertEquals(emptyList<String>(), breaks)
        assertEquals("midroll", manager.analyticsParams["adBreakPosition"])
        assertEquals("TIMER_BASED", manager.analyticsParams["adBreakTriggerType"])

        manager.clear()
        idle(60)
        // A further minute after clear adds no event, so clear also cancels the restarted
        // countdown.
        assertEquals(4, heard.size)
    }
}
