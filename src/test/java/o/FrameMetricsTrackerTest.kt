/*
 * Feeds synthetic FrameMetrics to an activity's window and checks how FrameMetricsTracker sorts
 * the frames into three counts. Counts are read before and after and subtracted, since the totals
 * may already hold frames from other activities.
 */
package o

import android.app.Activity
import android.view.FrameMetrics
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.FrameMetricsBuilder

@RunWith(RobolectricTestRunner::class)
class FrameMetricsTrackerTest {
    // A frame's total duration is its stages' sum: here all in drawing.
    private fun drawFrame(activity: Activity, millis: Long) = shadowOf(activity.window).reportOnFrameMetricsAvailable(
        FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, TimeUnit.MILLISECONDS.toNanos(millis)).build()
    )

    @Test
    fun aStartedActivitysFramesAreCountedUntilItStops() {
        val before = FrameMetricsTracker.getFrameCounts()
        // Started through the app's lifecycle callbacks, which hand it to the tracker.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()

        drawFrame(activity, 10)
        drawFrame(activity, 40)
        drawFrame(activity, 900)
        controller.pause().stop()
        // Reported after stop, so this frame is not counted.
        drawFrame(activity, 900)

        val after = FrameMetricsTracker.getFrameCounts()
        // Three frames in the first count, and one each in the second and third, from the 10, 40
        // and 900 ms frames.
        assertArrayEquals(intArrayOf(3, 1, 1), IntArray(3) { after[it] - before[it] })
    }
}
