package com.dorvero.ng.internal

import android.os.Handler
import android.os.Looper
import com.dorvero.ng.interfaces.VmaxMediaPlaybackListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface

/**
 * Follows a playing video: every [INTERVAL_MS] it hands the player its position and duration
 * ([VmaxMediaPlaybackListener.onProgressUpdate]) and reports the VAST progress events once each:
 * start at the first played position, then the quartiles and the midpoint.
 */
class VmaxVideoPlaybackTracker(private val playbackListener: VmaxMediaPlaybackListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var vastAdEventInterface: VmaxVastAdEventInterface? = null
    private var started = false
    private var firstQuartile = false
    private var midPoint = false
    private var thirdQuartile = false
    private var tracking = false

    private val tick = object : Runnable {
        override fun run() {
            if (!tracking) return
            track(playbackListener.currentPosition, playbackListener.duration)
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun setVastAdEventInterface(vastAdEventInterface: VmaxVastAdEventInterface?) {
        this.vastAdEventInterface = vastAdEventInterface
    }

    fun startPlaybackTracking() {
        if (tracking) return
        tracking = true
        handler.post(tick)
    }

    fun stopPlaybackTracking() {
        tracking = false
        handler.removeCallbacks(tick)
    }

    /** A position below zero (not playing) or an unknown duration reports nothing. */
    private fun track(position: Long, duration: Long) {
        if (position < 0 || duration <= 0) return
        playbackListener.onProgressUpdate(position, duration)
        if (!started && position > 0) {
            started = true
            vastAdEventInterface?.onStart()
        }
        if (!firstQuartile && position >= duration / 4) {
            firstQuartile = true
            vastAdEventInterface?.onFirstQuartile()
        }
        if (!midPoint && position >= duration / 2) {
            midPoint = true
            vastAdEventInterface?.onMidPoint()
        }
        if (!thirdQuartile && position >= duration * 3 / 4) {
            thirdQuartile = true
            vastAdEventInterface?.onThirdQuartile()
        }
    }

    companion object {
        const val INTERVAL_MS = 250L
    }
}
