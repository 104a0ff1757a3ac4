package com.alneren.video.players.alneren.dai

import android.content.Context
import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import common.AdsRequester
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
) : PlayerEventListener, AdsRequester {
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

    /** The factory the stream's media source is made with (the media source builder's). */
    private var mediaSourceFactory: MediaSource.Factory? = null

    fun setMediaSourceFactory(factory: DefaultMediaSourceFactory) {
        mediaSourceFactory = factory
    }

    fun getMediaSourceFactory(): MediaSource.Factory? = mediaSourceFactory

    /** A source with client-side ads as well: its media source factory is the one the stream uses. */
    fun attachMediaSourceFactory(factory: DefaultMediaSourceFactory) {
        mediaSourceFactory = factory
    }

    /** DAI plays the source's stream until the manager is released. */
    fun isDaiEnabled(): Boolean = active

    /** The IMA stream request of a DAI source: the stitched stream's address, or a failure. */
    override fun requestDaiUrl(source: VideoSource, callback: AdsRequester.DaiUrlCallback) {
        loadStream(source, object : GoogleSSAIV3Manager.ContentCallback {
            override fun onUrlReady(url: String) = callback.onDaiUrl(url)

            override fun onComplete() = callback.onFailed()
        })
    }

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
