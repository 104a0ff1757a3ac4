/*
 * Gathers the player tuning values as mutable fields, each with a starting default. The bitrate
 * caps and the ad and live-offset timeouts start at 0. Buffer durations and adaptive
 * track-selection thresholds start at media3's DefaultLoadControl and AdaptiveTrackSelection
 * defaults.
 */
package com.alneren.video.base

import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection

/**
 * Player tuning sent from the bridge; each value starts at media3's default (0 for the bitrate
 * caps and timeouts, meaning not set).
 */
class ExoPlayerConfig {
    var configId: String? = null
    var initialMaxBitRate4G: Long = 0
    var initialMaxBitRateWifi: Long = 0
    var initialBitRateReels: Long = 0
    var maxBitRatePreRollAds: Long = 0
    var vastLoadTimeout: Int = 0
    var adMediaLoadTimeout: Int = 0
    var minOffsetToLiveEdge: Int = 0
    var maxOffsetToLiveEdge: Int = 0
    /**
     * Buffer durations are in milliseconds. media3's load control builder rejects a
     * bufferForPlayback value above minBufferMs, and a minBufferMs above maxBufferMs.
     */
    var minBufferMs: Int = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS
    var maxBufferMs: Int = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS
    var bufferForPlaybackMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS
    var bufferForPlaybackAfterRebufferMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
    /**
     * C.LENGTH_UNSET leaves the target size open, so the load control sizes the buffer from the
     * selected tracks, not from a fixed byte count.
     */
    var targetBufferBytes: Int = C.LENGTH_UNSET
    var minDurationForQualityIncreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS
    var maxDurationForQualityDecreaseMs: Int = AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS
    var minDurationToRetainAfterDiscardMs: Int = AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS
    /**
     * This is the share of the measured bandwidth that track selection may use, so it is a
     * fraction of one.
     */
    var bandwidthFraction: Float = AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION
    var bufferedFractionToLiveEdgeForQualityIncrease: Float =
        AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE
}
