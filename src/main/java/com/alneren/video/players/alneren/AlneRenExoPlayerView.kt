/*
 * Hosts an ExoPlayer inside a child layout, loads a VideoSource into it with optional watermark
 * and ad managers, and turns player state changes into named events sent through sendEvent. The
 * player must exist first, either injected through setExoPlayer or built lazily by configure. A
 * new source then flows through setVideoSource, initializePlayer, prepareVideo, the
 * MediaSourceLoader callback, loadMediaSource and finally prepareLoadedVideo. The released flag
 * ties setup to teardown: initializePlayer runs only while it is true, and clear tears down only
 * while it is false and then sets it back to true. Every play or pause request goes through
 * playback(), which coordinates audio focus, playWhenReady, the client-side ad manager and the
 * VMAX manager.
 */
package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import com.alneren.video.base.VMAX
import com.alneren.video.base.VideoSource
import com.alneren.video.base.WMDetails
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import core.CsaiAdManager
import common.MediaSourceProvider as MediaSourceLoader
import core.PlaybackSession
import core.PlayerFactory
import core.PlayerManager as PlayerSdk
import core.RetryType
import player.VideoSession
import o.ErrorReporter
import o.VMaxAdManager as VmaxPlayerManager
import core.WatermarkViewManager

open class AlneRenExoPlayerView : FCBaseExoPlayerView {
    /**
     * Read without a guard by setSource and prepareVideo, so setVideoSource must run before
     * either; getVideoSource and close check isInitialized instead.
     */
    private lateinit var videoSource: VideoSource
    /**
     * Created by prepareVideo for CSAI sources, released by clear, and by setSource when it is
     * active.
     */
    private var adManager: CsaiAdManager? = null
    /**
     * Makes sure "end" is sent once per ended period; cleared whenever the player reaches
     * STATE_READY again.
     */
    private var endedNotified = false
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle, 0)

    private var exoPlayer: ExoPlayer? = null
    private var bandwidthMeter: BandwidthMeter? = null
    /**
     * Last buffering state reported, so setBuffering sends start and completion events only on
     * real transitions.
     */
    private var buffering = false
    /**
     * Starts true so that the first initializePlayer call can run.
     */
    private var released = true
    private var session: PlaybackSession? = null
    /**
     * Constant true, so the buffering and ready states always request the screen stay on.
     */
    private val keepScreenOn = true
    private var dependencyChildren: WatermarkViewManager? = null
    private var playerManager: VmaxPlayerManager? = null
    private var daiManager: GoogleDAIExtensionManager? = null
    /**
     * Set by initializePlayer and loadMediaSource and cleared by prepareLoadedVideo, so the load
     * notifications fire once per load.
     */
    private var videoLoadPending = false

    private val exoPlayerLayout = ExoPlayerLayout(context)
    private lateinit var eventLogger: EventLogger
    /**
     * lastPlayWhenReady and lastState drop repeated callbacks with identical values, while
     * previousState remembers the last handled state; its -1 start matches none of the READY
     * branches.
     */
    private var lastPlayWhenReady = false
    private var lastState = 0
    private var previousState = -1
    /**
     * Both limits start from the SDK buffer config and are overwritten by every configure call.
     */
    private var maxBufferMs: Long = PlayerSdk.getInstance().bufferConfig().getMaxBufferMs()
    private var minBufferMs: Long = PlayerSdk.getInstance().bufferConfig().getMinBufferMs()
    private lateinit var exoPlayerSource: MediaSourceLoader
    /**
     * Uses the view's current width and height as EXACTLY specs, so the layout added in
     * initializePlayer is forced to that size; it is posted, not run inline.
     */
    private val measureRunnable = Runnable {
        // Measure the player view again after insertion.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )

        // Layout it again to match the new size.
        layout(left, top, right, bottom)
    }

    /**
     * Returns the player as it is, possibly null, without creating it, unlike getExoPlayer.
     */
    override fun getType(): ExoPlayer? = exoPlayer

    /**
     * Goes through getExoPlayer, so reading it can create the player.
     */
    override val primaryInstance: Any
        get() = getExoPlayer()

    /**
     * An injected player makes configure skip PlayerFactory, because creation happens only while
     * the field is null.
     */
    fun setExoPlayer(exoPlayer: ExoPlayer?) {
        this.exoPlayer = exoPlayer
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    /**
     * Both playback start thresholds come from the player tuning; only the min and max buffer
     * limits come from the caller.
     */
    override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {
        val config = PlayerSdk.getInstance().getExoPlayerConfig()
        configure(minimumBufferMs, maximumBufferMs, config.bufferForPlaybackMs, config.bufferForPlaybackAfterRebufferMs)
    }

    /**
     * The limits are always stored, but PlayerFactory receives only the two playback thresholds
     * and trackHelper and is called only while no player exists, so later calls update just the
     * stored limits.
     */
    open fun configure(
        minimumBufferMs: Long,
        maximumBufferMs: Long,
        bufferForPlaybackMs: Int,
        bufferForPlaybackAfterRebufferMs: Int,
    ) {
        minBufferMs = minimumBufferMs
        maxBufferMs = maximumBufferMs
        if (exoPlayer == null) {
            exoPlayer =
                PlayerFactory.create(
                    context.applicationContext,
                    bufferForPlaybackMs,
                    bufferForPlaybackAfterRebufferMs,
                    trackHelper,
                )
        }
    }

    /**
     * Re-runs setBuffers with the stored limits so the first access creates the player; the !!
     * relies on configure having left a player in the field.
     */
    override fun getExoPlayer(): ExoPlayer {
        setBuffers(minBufferMs, maxBufferMs)
        return exoPlayer!!
    }

    override val extraInfo: Map<String?, Any?>
        get() = HashMap()

    /**
     * Goes through playback(true) so audio focus and both ad managers are handled.
     */
    override fun play() {
        log(4, "start called")
        playback(true)
    }

    override fun seekTo(positionMs: Long) {
        log(2, "seekTo")
        session?.seek(positionMs)
    }

    /**
     * Besides pausing, lets the screen turn off again.
     */
    override fun pause() {
        log(2, "pause")
        playback(false)
        setKeepScreenOn(false)
    }

    /**
     * Unlike pause, this only clears playWhenReady on the player itself: no audio focus, session
     * or ad manager calls.
     */
    fun pauseExoPlayer() {
        log(2, "pauseExoPlayer")
        if (exoPlayer != null && exoPlayer?.playWhenReady != false) {
            exoPlayer?.playWhenReady = false
        }
    }

    /**
     * Detaches the layout, removes listeners, releases session and ad managers, then clears
     * surface and items before releasePlayer. It runs only when a player exists and is not
     * released. The finally block marks the view released even after an exception, so
     * initializePlayer can run again.
     */
    override fun clear() {
        log(2, "clear")
        try {
            super.clear()
            lifecycle.abandonAudioFocus()
            playerManager?.clear("clear")
            playerManager = null

            if (exoPlayer != null && !released) {
                log(2, "listener cleared")
                exoPlayer?.pause()
                exoPlayer?.stop()
                exoPlayerLayout.reset()
                exoPlayerLayout.detach()
                removeView(exoPlayerLayout)
                exoPlayer?.removeListener(this)
                exoPlayer?.removeAnalyticsListener(playbackState)
                // eventLogger exists only when debug mode was on at initializePlayer, so the
                // isInitialized check keeps the lateinit access from throwing.
                if (::eventLogger.isInitialized && PlayerSdk.getInstance().isDebug()) exoPlayer?.removeAnalyticsListener(
                    eventLogger,
                )
                session?.release()
                bandwidthMeter?.removeEventListener(playbackState)

                adManager?.release()
                daiManager?.release()
                exoPlayer?.clearVideoSurface()
                exoPlayer?.clearMediaItems()
                releasePlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        } finally {
            released = true
        }
    }

    private fun releasePlayer() {
        try {
            log(2, "releasePlayer")
            // Only in MULTIPLE_INSTANCE mode is the player released and nulled; in any other mode
            // the same object stays in the field and is reused by the next initializePlayer.
            if (PlayerSdk.getInstance().bufferConfig().sessionType() == PlayerInstanceType.MULTIPLE_INSTANCE) {
                this.exoPlayer?.release()
                this.exoPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun seekToLive() {
        log(2, "seekToLive")
        session?.goLive()
    }

    open fun seekToNearLive(position: Int) {
        log(2, "seekToNearLive #$position")
        session?.seekToNear(position)
    }

    /**
     * Position, duration and buffered position all report -1 while no PlaybackSession exists.
     */
    override fun getCurrentPosition(): Long {
        return if (session == null) -1 else session!!.getCurrentPosition().toLong()
    }

    override fun getDuration(): Long {
        return if (session == null) -1 else session!!.getDuration().toLong()
    }

    /**
     * Only a VMAX manager is cleared here, and only once a source has been set.
     */
    override fun close() {
        if (::videoSource.isInitialized) {
            if (videoSource.isVmax()) {
                playerManager?.clear("close")
            }
        }
    }

    override fun getBufferedPosition(): Long {
        return if (session == null) -1 else session!!.getBufferedPosition().toLong()
    }

    override fun setBitRateRange(min: Int, max: Int) {
        trackHelper.setBitRate(min, max)
    }

    override fun getVideoSource(): VideoSource? {
        if (::videoSource.isInitialized) {
            return videoSource
        }
        return null
    }

    override val currentTime: Long
        get() = if (session == null) -1 else session!!.getCurrentTime().toLong()
    /**
     * All three must hold: the session is ready for seeking, a player exists, and its current
     * window is seekable.
     */
    override val isSeekable: Boolean
        get() = this.isReadyForSeek && this.exoPlayer != null && exoPlayer!!.isCurrentWindowSeekable
    override val isPlayingAd: Boolean
        get() = if (session == null) false else session!!.isPlayingAd()
    override val isPlaying: Boolean
        get() = if (exoPlayer != null) exoPlayer!!.isPlaying else false
    override val isReadyForSeek: Boolean
        get() = if (session == null) false else session!!.isReadyForSeek()

    override fun setResizeMode(resizeMode: Int) {
        log(2, "setResizeMode")
        exoPlayerLayout.setPlayerResizeMode(resizeMode)
    }

    override fun setScalingMode(scaleMode: Int) {
        log(2, "setScalingMode")
        exoPlayer?.setVideoScalingMode(scaleMode)
    }

    /**
     * Reads 0 without a player; writing also forwards the level to the VMAX side through a static
     * call while a VMAX manager exists.
     */
    override var volume: Float
        get() = if (exoPlayer != null) exoPlayer!!.volume else 0f
        set(volumeLevel) {
            log(2, "setVolume", volumeLevel.toString())
            if (exoPlayer != null) exoPlayer!!.volume = volumeLevel
            if (playerManager != null) VmaxPlayerManager.applyVolume(volumeLevel)
        }

    /**
     * initializePlayer is a no-op unless the view is released and a player exists, so repeated
     * calls only re-run prepareVideo with the new source.
     */
    override fun setVideoSource(videoSource: VideoSource) {
        log(2, "setVideoSource")
        this.videoSource = videoSource
        initializePlayer()
        prepareVideo()
    }

    /**
     * Swaps the source without re-initializing the player; active DAI and CSAI managers are
     * released only when the outgoing source is CSAI, and prepareVideo then builds new ones.
     */
    override fun setSource(source: VideoSource) {
        if (videoSource.isCsai()) {
            log(2, "restartVideo")
            if (daiManager != null && daiManager!!.isActive()) daiManager!!.release()
            if (adManager != null && adManager!!.isActive()) adManager!!.release()
        }
        videoSource = source
        prepareVideo()
    }

    /**
     * Moves to the default position and prepares again with the media items already set.
     */
    override fun retry() {
        log(2, "retryVideo")
        exoPlayer?.seekToDefaultPosition()
        exoPlayer?.prepare()
    }

    /**
     * Does nothing without a player or a playable source, and reports exceptions to ErrorReporter
     * instead of throwing. A watermark is added only when it is enabled and its token, URL and key
     * are all non-null. VMAX sources get a VMAX manager; any other source may get both a DAI and a
     * CSAI manager.
     */
    private fun prepareVideo() {
        if (exoPlayer != null && videoSource.isPlayable()) {
            log(2, "startNewVideoSession")
            try {
                val wmDetails: WMDetails? = videoSource.wmDetails
                if (wmDetails != null && wmDetails.isEnabled() && wmDetails.getWmToken() != null && wmDetails.getWmUrl() != null && wmDetails.getWmKey() != null) {
                    dependencyChildren = WatermarkViewManager(context, this)
                    setWatermarkController(dependencyChildren!!.getController())
                    dependencyChildren!!.setDetails(wmDetails)
                    this.qmView = dependencyChildren!!.getView()
                    exoPlayerLayout.addView(this.qmView)
                }
                playerManager?.clear("startNewVideoSession")
                when (videoSource.isVmax()) {
                    true -> {
                        playerManager = VmaxPlayerManager(context, exoPlayerLayout, this, this.videoSource)
                    }
                    else -> {
                        if (videoSource.isDai()) {
                            daiManager = GoogleDAIExtensionManager(context, exoPlayerLayout.adViewProvider, this, videoSource.ssai.isEnabled(), this.videoSource.csai.isEnabled())
                        }
                        if (videoSource.isCsai()) {
                            adManager = CsaiAdManager(context, exoPlayerLayout.adViewProvider, this, videoSource.csai.isEnabled())
                        }
                    }
                }
                exoPlayerLayout.setVideoSource(videoSource)
                exoPlayerSource = MediaSourceLoader(context, daiManager, daiManager)
                // Expected event order is UrlPrepareStart and then UrlPrepared, after which
                // loadMediaSource hands the prepared source to the player.
                exoPlayerSource.prepare(videoSource, object : MediaSourceLoader.Callback {
                    override fun onPrepare() {
                        sendEvent("UrlPrepareStart", HashMap())
                    }

                    override fun onSourceReady() {
                        sendEvent("UrlPrepared", HashMap())
                        this@AlneRenExoPlayerView.loadMediaSource()
                        // Once the media is ready the client-side ad manager requests the source's ads.
                        adManager?.requestAds(videoSource)
                    }

                    // Any loader error is reported as an ad load error code with the RetryType
                    // mapped from the fixed code.
                    override fun onError() {
                        val errorParams = HashMap<String, Any?>()
                        errorParams["errorCode"] = "ERROR_CODE_AD_LOAD_ERROR"
                        errorParams["retryType"] = RetryType.fromCode(1000001)
                        sendEvent("onError", errorParams)
                    }
                })
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * The player is prepared even if the loader produced no media source. The session then
     * receives the source and settings, and videoLoadPending is set so prepareLoadedVideo below
     * fires.
     */
    private fun loadMediaSource() {
        if (exoPlayerSource.mediaSource != null) {
            if (videoSource.getExtraSources().isNotEmpty()) {
                // Extra sources are chained after the main one; passing true resets the playback
                // position to the start of the new media.
                exoPlayer?.setMediaSource(
                    exoPlayerSource.withFollowups(exoPlayerSource.mediaSource!!, videoSource.getExtraSources()),
                    true,
                )
            } else {
                exoPlayer?.setMediaSource(exoPlayerSource.mediaSource!!, true)
            }
        }
        exoPlayer?.prepare()
        session?.setVideoSource(videoSource)
        session?.applySettings(PlayerSdk.getInstance().bufferConfig().getSessionSettings())
        videoLoadPending = true
        if (videoSource.isVmax()) {
            // The cast assumes a VMAX source carries a VMAX csai object; when it asks to start
            // paused, playback is stopped before the pre-roll starts.
            if ((videoSource.csai as VMAX).shouldStartPaused()) {
                playback(false)
            }
            playerManager?.startPlayingPreRoll()
        }
        prepareLoadedVideo()
    }

    override fun releaseSurface() {
        log(2, "releaseSurface")
        exoPlayerLayout.reset()
    }

    override fun attachedToSurface() {
        log(2, "attachedToSurface")
        exoPlayerLayout.attach()
    }

    override fun releaseAdManager() {
        log(4, "releaseAdManager")
        daiManager?.release()
    }

    override val playerType: PlayerType
        get() = PlayerType.ALNEREN

    override fun setRepeatMode(repeatMode: Int) {
        exoPlayer?.repeatMode = repeatMode
    }

    /**
     * Returns unless the view is released and a player exists. It sets playWhenReady so playback
     * begins once prepared, builds a new PlaybackSession, and in debug mode attaches an
     * EventLogger; released turns false only at the end.
     */
    private fun initializePlayer() {
        if (!released || exoPlayer == null) return
        log(4, "initializePlayer", getVideoSource()?.getDebugInfo())
        addView(exoPlayerLayout)

        exoPlayer?.addListener(this)
        exoPlayer?.addAnalyticsListener(playbackState)
        exoPlayer?.playWhenReady = true
        session = PlaybackSession(this)
        exoPlayerLayout.setPlayer(exoPlayer)
        this.trackHelper.setPlayer(exoPlayer!!)
        if (PlayerSdk.getInstance().isDebug()) {
            this.eventLogger = EventLogger(trackHelper.getTrackSelector())
            exoPlayer?.addAnalyticsListener(this.eventLogger)
        }
        playbackState.attach(exoPlayer!!)
        // Handler() binds to the calling thread's Looper, so bandwidth events arrive on the thread
        // that ran initializePlayer.
        bandwidthMeter?.addEventListener(Handler(), playbackState)
        exoPlayer?.addListener(this)
        released = false
        videoLoadPending = true
        post(measureRunnable)
    }

    /**
     * Acts only when playWhenReady or the state differs from the previous callback, and stores
     * both values afterwards. For example, READY after BUFFERING sends "ready" and then
     * "buffering_completed". READY after READY sends "play" when playWhenReady is true and "pause"
     * when it is false.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        var stateString = "playWhenReady=$playWhenReady, playbackState=$playbackState"
        if (lastPlayWhenReady != playWhenReady || lastState != playbackState) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    stateString += "idle"
                    previousState = playbackState
                    session?.release()
                    if (!playWhenReady) setKeepScreenOn(false)
                }
                Player.STATE_BUFFERING -> {
                    stateString += "buffering"
                    previousState = playbackState
                    // Entering BUFFERING while already buffering sends update_buffer_progress
                    // instead of a second start event.
                    setBuffering(true)
                    session?.release()
                    setKeepScreenOn(keepScreenOn)
                }
                Player.STATE_READY -> {
                    stateString += "ready"
                    endedNotified = false
                    sendEvent("ready", HashMap())
                    when {
                        previousState == Player.STATE_READY && !playWhenReady -> {
                            onPlaybackPaused()
                        }
                        previousState == Player.STATE_READY -> {
                            notifyPlay()
                        }
                        previousState == Player.STATE_BUFFERING -> {
                            setBuffering(false)
                        }
                    }
                    session?.onReady()
                    trackHelper.logState("state ready")
                    setKeepScreenOn(keepScreenOn)
                    previousState = playbackState
                }
                Player.STATE_ENDED -> {
                    stateString += "ended"
                    // "end" is sent only while playback was wanted and not yet reported for this
                    // ending.
                    if (playWhenReady && !endedNotified) {
                        endedNotified = true
                        sendEvent("end", HashMap())
                    }
                    releaseAudioFocus()
                    setKeepScreenOn(false)
                    previousState = playbackState
                }

                else -> stateString += "unknown"
            }
        }
        lastPlayWhenReady = playWhenReady
        lastState = playbackState
        log(2, "onPlayerStateChanged", stateString)
    }

    /**
     * The pending flag makes this run once per load. The base class receives the source first,
     * then didSetVideo, a jump to the live edge through the session, and onVideoLoaded.
     */
    private fun prepareLoadedVideo() {
        if (!videoLoadPending) return
        log(2, "videoLoaded")
        videoLoadPending = false
        super.setVideoSource(videoSource)
        didSetVideo(videoSource)
        seekToLive()
        onVideoLoaded(videoSource)
    }

    private fun didSetVideo(source: VideoSource) {
        val didSetVideoParams = HashMap<String, Any?>()
        // A null name is sent as an empty string.
        didSetVideoParams["name"] = source.getName()?.let { source.getName() } ?: ""
        sendEvent("didSetVideo", didSetVideoParams)
    }

    /**
     * After the base class stops, playWhenReady is cleared through the shared playback path.
     */
    override fun stopPlayback() {
        super.stopPlayback()
        playback(false)
    }

    private fun releaseAudioFocus() {
        lifecycle.abandonAudioFocus()
    }

    private fun notifyPlay() {
        sendEvent("play", HashMap())
    }

    override fun onPlaybackPaused() {
        super.onPlaybackPaused()
        sendEvent("pause", HashMap())
    }

    /**
     * The player's playWhenReady changes only when it differs from the request. A play request
     * with no VMAX ad playing sets it and starts the session only if audio focus is granted, while
     * the CSAI manager plays regardless. Any other case clears it and pauses the CSAI manager. For
     * example, play() during a VMAX ad with playWhenReady true clears it, pauses the CSAI manager
     * and resumes the VMAX ad.
     */
    private fun playback(playWhenReady: Boolean) {
        val vMaxPlaying = playerManager != null && playerManager!!.isAdPlaying()
        log(4, "setPlayWhenReady ", "vMaxPlaying $vMaxPlaying playWhenReady $playWhenReady")
        if (exoPlayer != null && exoPlayer?.playWhenReady != playWhenReady) {
            if (!vMaxPlaying && playWhenReady) {
                val audioFocusRequestResult = lifecycle.requestAudioFocus()
                if (audioFocusRequestResult) {
                    exoPlayer?.playWhenReady = true
                    session?.start()
                }
                adManager?.play()
            } else {
                exoPlayer?.playWhenReady = false
                adManager?.pause()
            }
        }
        if (playerManager?.isAdPlaying() == true) {
            if (playWhenReady) {
                playerManager?.resumePlayback()
            } else {
                playerManager?.onPause()
            }
        }
    }

    /**
     * For example, false to true sends buffering_started, true to false sends buffering_completed,
     * and true to true sends update_buffer_progress.
     */
    private fun setBuffering(newBuffering: Boolean) {
        if (buffering == newBuffering) {
            if (newBuffering) {
                sendEvent("update_buffer_progress", HashMap())
            }
            return
        }
        buffering = newBuffering
        when (newBuffering) {
            true -> {
                sendEvent("buffering_started", HashMap())
            }
            else -> {
                sendEvent("buffering_completed", HashMap())
            }
        }
    }

    /**
     * Whenever a DAI manager exists its answer wins, even false; otherwise the VMAX manager
     * answers, and false without either.
     */
    override fun isAdPlaying(): Boolean {
        return daiManager?.isAdPlaying() ?: (playerManager?.isAdPlaying() ?: false)
    }

    override fun setVideoSession(videoSession: VideoSession) {
        // Video sessions are not used by this player.
    }
}
