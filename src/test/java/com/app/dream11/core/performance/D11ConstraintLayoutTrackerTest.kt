/*
 * Draws an untracked D11ConstraintLayoutTracker once and a tracked one twice onto a canvas backed
 * by a 10 by 10 bitmap, then reads the logs from PerformanceTrackerImpl. Logs are reset first so
 * only this test's draws count, and getLogs hands its array to the resolve callback of a
 * PromiseImpl.
 */
package com.app.dream11.core.performance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableArray
import common.PerformanceTrackerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tracked layout's draws, kept as its render time in the performance logs. */
@RunWith(RobolectricTestRunner::class)
class D11ConstraintLayoutTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))

    /**
     * Works only if getLogs resolves before it returns; otherwise logs is still null and !!
     * throws. The reject callback ignores its arguments.
     */
    private fun logs(): ReadableArray {
        var logs: ReadableArray? = null
        PerformanceTrackerImpl.getLogs(PromiseImpl(Callback { args -> logs = args[0] as ReadableArray }, Callback { }))
        return logs!!
    }

    @Test
    fun onlyTheFirstDrawOfAViewWithTrackingOnIsKept() {
        PerformanceTrackerImpl.resetLogs(null, context)
        val attrs = Robolectric.buildAttributeSet().build()
        // Tracking is not enabled on this view, so its draw leaves no entry even with an event
        // name set.
        D11ConstraintLayoutTracker(context, attrs).apply { setEventName("untracked") }.draw(canvas)
        val view = D11ConstraintLayoutTracker(context, attrs).apply {
            setEnableTracker(true)
            setEventName("leaderboardLoaded")
            setSource("home")
            setLoadInstanceId("leaderboard_1")
        }
        // The second draw of the same view adds nothing, leaving one entry that carries its tag,
        // source and load instance id.
        view.draw(canvas)
        view.draw(canvas)

        assertEquals(1, logs().size())
        val log = logs().getMap(0)!!
        assertEquals("leaderboardLoaded", log.getString("tag"))
        assertEquals("home", log.getString("source"))
        assertEquals("leaderboard_1", log.getString("loadInstanceId"))
    }
}
