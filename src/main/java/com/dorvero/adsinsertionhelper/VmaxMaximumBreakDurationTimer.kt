package com.dorvero.adsinsertionhelper

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Ends an ad break after at most [durationMillis] of it have run: [onFinish] runs on the main
 * thread once that time has passed, time while paused not counted. Cancelled, it never runs.
 */
class VmaxMaximumBreakDurationTimer(durationMillis: Int, private val onFinish: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMillis = durationMillis.toLong()
    private var startedAt = 0L
    private var running = false
    private var ended = false
    private val finish = Runnable {
        running = false
        ended = true
        onFinish()
    }

    fun start() {
        if (running || ended) return
        running = true
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(finish, remainingMillis.coerceAtLeast(0))
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(finish)
        remainingMillis -= SystemClock.uptimeMillis() - startedAt
        running = false
    }

    fun resume() {
        start()
    }

    fun cancel() {
        handler.removeCallbacks(finish)
        running = false
        ended = true
    }
}
