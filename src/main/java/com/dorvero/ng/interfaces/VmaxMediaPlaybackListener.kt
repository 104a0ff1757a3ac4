package com.dorvero.ng.interfaces

/**
 * A player whose playback is followed ({@code VmaxVideoPlaybackTracker}): its position and duration
 * in milliseconds, and each progress step.
 */
interface VmaxMediaPlaybackListener {
    val currentPosition: Long
    val duration: Long

    fun onProgressUpdate(currentPosition: Long, duration: Long)
}
