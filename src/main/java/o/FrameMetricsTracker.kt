package o

import android.app.Activity
import androidx.core.app.FrameMetricsAggregator

/**
 * The app's frame rendering counts, from AndroidX's frame metrics aggregator: total, frozen (over
 * 700 ms) and slow (over 16 ms) frames, in that order; zeros while no activity is measured. The
 * app's lifecycle callbacks add each activity when it starts and remove it when it stops.
 */
object FrameMetricsTracker {
    private val aggregator = FrameMetricsAggregator()

    fun add(activity: Activity) {
        aggregator.add(activity)
    }

    /** The activity's frames counted so far stay in the counts. */
    fun remove(activity: Activity) {
        aggregator.remove(activity)
    }

    fun getFrameCounts(): IntArray {
        var total = 0
        var slow = 0
        var frozen = 0
        val durations = aggregator.metrics?.get(FrameMetricsAggregator.TOTAL_INDEX)
        if (durations != null) {
            for (i in 0 until durations.size()) {
                val millis = durations.keyAt(i)
                val count = durations.valueAt(i)
                total += count
                if (millis > 700) frozen += count else if (millis > 16) slow += count
            }
        }
        return intArrayOf(total, frozen, slow)
    }
}
