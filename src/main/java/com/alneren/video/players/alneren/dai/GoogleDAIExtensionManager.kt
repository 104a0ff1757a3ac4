package com.alneren.video.players.alneren.dai

import android.content.Context
import androidx.media3.common.AdViewProvider
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView
import core.GoogleSSAIV3Manager
import o.PlayerEvent
import o.PlayerEventListener

/**
 * The player's Google DAI stream: the IMA stream manager asks for the stitched stream of a DAI
 * source and the ad breaks it reports ("adBreakStarted"/"adBreakEnded") mark an ad on screen.
 * With client-side ads on as well, an ad the player itself plays also counts as an ad.
 */
class GoogleDAIExtensionManager(
    context: Context,
    adViewProvider: AdViewProvider,
    private val player: FCBaseExoPlayerView,
    adsEnabled: Boolean,
    private val csaiEnabled: Boolean,
) : PlayerEventListener {
    private val ssaiManager = GoogleSSAIV3Manager(context, adViewProvider, player, adsEnabled)
    private var adBreakRunning = false
    private var active = true

    init {
        player.addEventListener(this)
    }

    /** Asks IMA for the source's stream: its URL goes to the callback, or onComplete when it failed. */
    fun loadStream(source: VideoSource, callback: GoogleSSAIV3Manager.ContentCallback) {
        ssaiManager.loadStream(source, callback)
    }

    fun isActive(): Boolean = active

    fun isAdPlaying(): Boolean = adBreakRunning || (csaiEnabled && player.type?.isPlayingAd == true)

    override fun onEvent(event: PlayerEvent?) {
        when (event?.eventName) {
            "adBreakStarted" -> adBreakRunning = true
            "adBreakEnded" -> adBreakRunning = false
        }
    }

    fun release() {
        active = false
        adBreakRunning = false
        player.removeEventListener(this)
        ssaiManager.release()
    }
}
