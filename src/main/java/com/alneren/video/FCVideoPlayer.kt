/*
 * Wraps a session from the session manager in a RelativeLayout and drives it from host lifecycle
 * calls and session state changes. A source arrives through startVideoSession or setPlay. Once
 * canStart is set, afterVideoSourceReceived gets or creates the session entry, adopts its player
 * view and registers listeners. Host callbacks and onStateChanged both lead into
 * processNextVideoSessionState, which picks an action from the session state and hostState. Player
 * view events are turned by handleVideoEvent into EventFactory events and sent to eventHandlers
 * through onVideoEvent.
 */
package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout

import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.VideoSessionState

import core.AppEnvironment
import core.EventFactory
import o.PlayerEventListener as EventListener
import core.Logger
import core.PlaybackSync
import app.VideoSessionManager as SessionManager
import player.SessionStateListener
import player.SessionCallback as SessionCommand
import o.PlayerEvent as VideoEvent
import player.VideoSession
import app.VideoSession as VideoSessionEntry

/**
 * FCVideoPlayer
 *
 * Video Player extended from RelativeLayout
 *
 * Requires Min API 21 [Build.VERSION_CODES.LOLLIPOP]
 *
 * This is the main constructor file for Video Player
 * Functions consolidated under this file [FCVideoPlayer] are
 *
 *  - Base Functionalities of Video Player
 *
 */
@Suppress("unused")
open class FCVideoPlayer : RelativeLayout,
    SessionStateListener {

    /**
     * Logger from the app environment singleton; every printLogs call ends up here.
     */
    val logger: Logger = AppEnvironment.getInstance().logger

    /**
     * Entry held by the session manager for the current source; null until
     * afterVideoSourceReceived creates one, and set back to null when the session reports
     * FINISHED.
     */
    private var videoSessionEntry: VideoSessionEntry? = null

    /**
     * Player view taken from the session; setters below forward to it and also cache their values
     * so they can be reapplied when a new view is adopted.
     */
    private var playerView: PlayerView? = null

    /**
     * Source last given to startVideoSession or reported by a "video_loaded" event;
     * isSessionReplaceable compares against it by equality.
     */
    private var videoSource: VideoSource? = null

    /**
     * Gate for startVideoSession: while false a source is only stored, and
     * afterVideoSourceReceived waits for playFromStart or setCanStart.
     */
    private var canStart: Boolean = false

    /**
     * Set by onHostPause and cleared by onHostResume, so onHostResume only resumes all synced
     * players when this view had paused them.
     */
    private var pausedByHost = false

    /**
     * Listeners that onVideoEvent calls, in insertion order.
     */
    private val eventHandlers = mutableListOf<EventListener>()

    /**
     * Host lifecycle position; transitionHost moves it only forward in enum order unless a suspend
     * is done, and processNextVideoSessionState promotes CREATED or ATTACHED to RESUMED.
     */
    private var hostState: HostState = HostState.CREATED

    /**
     * Cached bitrate settings; applyBitRate treats bitRate 0 as no fixed rate and uses the min/max
     * range instead.
     */
    private var bitRate = 0
    private var maxBitRate = 0
    private var minBitRate = 0
    /**
     * Cached volume, pushed onto each player view adopted in afterVideoSourceReceived.
     */
    private var volume = 1.0f
    /**
     * Instance used for most outgoing events; some events come from EventFactory's static helpers
     * instead.
     */
    private val eventFactory = EventFactory()

    // Resumes a live session on its first play event
    private var firstPlay = true


    /**
     * Instantiates a new Player base.
     *
     * @param context the context
     */
    constructor(context: Context) : super(context)

    /**
     * Instantiates a new Player base.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Instantiates a new Player base.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
        0
    )


    /**
     * Play from start
     */
    fun playFromStart() {
        // Setting the gate first lets afterVideoSourceReceived proceed, and later
        // startVideoSession calls then go straight through as well.
        canStart = true
        afterVideoSourceReceived()
    }

    /**
     * Dispatches a video event to the registered listeners
     * @param event
     */
    open fun onVideoEvent(event: VideoEvent) {
        // Delivery is synchronous on the caller's thread; network-driven events are first posted
        // to the main looper.
        eventHandlers.forEach { it.onEvent(event) }
    }


    /** An event of the video session goes to the listeners like the player view's own. */
    fun sendEvent(event: player.SessionEvent) = onVideoEvent(VideoEvent(event.type).withData(HashMap(event.data)))

    /**
     * Sends the factory's cast state event to all listeners.
     */
    fun dispatchCastState() {
        onVideoEvent(eventFactory.castStateEvent())
    }

    /**
     * After video source received
     *
     * Called from [startVideoSession] and [playFromStart].
     * Always to be called after video source received.
     *
     */
    private fun afterVideoSourceReceived() {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "afterVideoSourceReceived")
        videoSource?.let { source ->
            if (!source.isPlayable() || !sessionPending) {
                return
            }

            printLogs(
                Log.INFO,
                FCVideoPlayer::class.java.simpleName,
                "afterVideoSourceReceived  success"
            )
            // Cleared before the LOADING return below, so a loading session is not retried from
            // here; later progress comes through onStateChanged.
            sessionPending = false

            setBackgroundColor(Color.BLACK)

            // Identity check: a different VideoSource object, even an equal one, makes the manager
            // create a new session entry.
            if (videoSessionEntry?.videoSession == null || videoSessionEntry?.videoSource() !== videoSource) {
                videoSessionEntry = SessionManager.createVideoSession(source, this)
            }

            // Not null here because the branch above assigns the entry when it is missing.
            val session = videoSessionEntry!!.videoSession
            // A session that is still loading gives no player view yet, so adoption stops here.
            if (session.getState() == VideoSessionState.LOADING) {
                return
            }

            // Unregistering first detaches the listeners from the previous player view, since
            // registerForEvents adds them only while listenersRegistered is false.
            unregisterForEvents()

            val trackInfo = session.getPlayerView()
            playerView = trackInfo
            // Reapplies the cached volume so setVolume calls made before the view existed take
            // effect.
            playerView?.volume = volume

            registerForEvents()

            session.setStateListener(this)
            // onAttachedToWindow may already have set ATTACHED; inside, CREATED and ATTACHED
            // become RESUMED before the session state is acted on.
            processNextVideoSessionState(session) //resume player with active session from session manager
            this.onPrepared()
            onVideoEvent(eventFactory.stateEvent())
        }
    }

    /**
     * Picks the next action from the session state. CREATED starts it. LOADED stops the manager's
     * session and then starts this one. PAUSED seeks live sources to the live edge and plays.
     * SUSPENDED stops the manager's session and then resumes this one. Nothing happens when there
     * is no entry, when the entry's own session is PLAYING, or when the host is not RESUMED and
     * the session is not casting.
     */
    private fun processNextVideoSessionState(nextSession: VideoSession?) {

        printLogs(
            Log.INFO,
            FCVideoPlayer::class.java.simpleName,
            "processNextVideoSessionState ${nextSession?.getState()} $hostState"
        )


        // Reaching this method counts as the host being active, so CREATED or ATTACHED is promoted
        // to RESUMED; PAUSED, DEATTACHED and DESTROYED are kept.
        if (hostState == HostState.ATTACHED || hostState == HostState.CREATED)
            hostState = HostState.RESUMED

        if (videoSessionEntry == null) {
            return
        }

        // Reads the entry's session, not nextSession: a PLAYING entry skips even a CREATED
        // nextSession.
        videoSessionEntry?.run {
            if (videoSession.getState() == VideoSessionState.PLAYING) {
                return
            }
        }


        // A casting session goes on even while the host is paused or detached.
        if (nextSession == null || (hostState != HostState.RESUMED && !nextSession.isCasting())) {
            return
        }


        when (nextSession.getState()) {
            VideoSessionState.CREATED -> nextSession.startSession()
            VideoSessionState.LOADED -> queueNewVideoSession(nextSession)
            VideoSessionState.PAUSED -> {
                // For a live source this jumps to the live edge before play; for other sources
                // resumeSession does nothing.
                resumeSession()
                nextSession.play(
                    sessionCommand
                )
            }
            VideoSessionState.SUSPENDED -> queueResumeSession(nextSession)
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Runs on "didSetVideo". Reapplies the cached bitrate and sets resize mode 0 and scaling mode
     * 1. Then emits the video-set event with the view's info, and only after that calls the
     * onVideoSet hook.
     */
    private fun applyVideoSettings() {
        if (playerView != null) {
            applyBitRate()
            setResizeMode(0)
            setScalingMode(1)
            onVideoEvent(EventFactory.videoSetEvent(playerView!!.getVideoInfo()))
            onVideoSet()
        }
    }

    /**
     * Hook for subclasses, called once afterVideoSourceReceived has adopted the player view and
     * set the state listener, before the state event goes out.
     */
    open fun onPrepared() {

    }

    /**
     * Hook for subclasses, called right after applyVideoSettings has emitted the video-set event.
     */
    open fun onVideoSet() {

    }

    protected fun setCanStart(canStart: Boolean) {
        this.canStart = canStart
    }

    fun setAsyncVideoProgress() {
        //no proc
    }

    /**
     * Falls back to the player view's own answer, and to false when neither the source nor the
     * view exists.
     */
    fun isLive(): Boolean = videoSource?.isLocal()?:playerView?.isLive()?:false

    fun setAutoPlay(play: Boolean) {

    }

    /**
     * ALNEREN is the default when no source is stored.
     */
    fun getPlayerType(): PlayerType = videoSource?.playerType ?: PlayerType.ALNEREN

    /**
     * Set play
     *
     * @param play
     */
    fun setPlay(play: Boolean) {
        // Without a stored source the call does nothing.
        videoSource?.let { setPlay(play, it) }
    }

    /**
     * For play=true, a replaceable session is started fresh through startVideoSession. Otherwise,
     * if the entry's session is not the manager's pending session, the manager's session is
     * stopped and this one resumed through queueResumeSession. Else the existing session plays
     * directly. For play=false the session is only paused.
     */
    fun setPlay(play: Boolean, newSourceLoad: VideoSource) {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "setPlay $play")
        if (play) {
            if (isSessionReplaceable(newSourceLoad)) {
                startVideoSession(newSourceLoad)
            } else {
                if (videoSessionEntry?.videoSession != null && SessionManager.getPendingSession() != videoSessionEntry?.videoSession) {
                    queueResumeSession(videoSessionEntry!!.videoSession)
                    return
                }
                if (videoSessionEntry?.videoSession != null) {
                    videoSessionEntry?.videoSession?.play(sessionCommand)
                }
            }
        } else {
            videoSessionEntry?.videoSession?.pause()
        }
    }

    /**
     * True when nothing is loaded, the source differs by equality, or the session has FINISHED or
     * hit ERROR; only a same-source session in another state is reused.
     */
    private fun isSessionReplaceable(newSourceLoad: VideoSource): Boolean {
        if (videoSessionEntry == null || videoSource == null || newSourceLoad != videoSource) {
            return true
        } else if (videoSessionEntry?.videoSession?.getState() == VideoSessionState.FINISHED) {
            return true
        } else if (videoSessionEntry?.videoSession?.getState() == VideoSessionState.ERROR) {
            return true
        } else {
            return false
        }
    }

    fun setVideoToken(videoToken: String) {}

    fun seek(position: Int) {
        videoSessionEntry?.videoSession?.seekTo(position)
    }

    fun resumeSession() {
        // Only live sources move to the live edge; for other sources the position stays where it
        // was.
        videoSessionEntry?.videoSession?.let { if (isLive()) it.seekToLive() }
    }


    fun setResizeMode(resizeMode: Int) {
        playerView?.setResizeMode(resizeMode)
    }

    fun setScalingMode(scalingMode: Int) {
        playerView?.setScalingMode(scalingMode)
    }

    /**
     * Cached so a player view adopted later gets the same volume.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        playerView?.volume = volume
    }

    /**
     * Cached for applyBitRate; a nonzero value overrides the range whenever settings are
     * reapplied.
     */
    fun setBitRate(bitRate: Int) {
        this.bitRate = bitRate
        playerView?.setBitRate(bitRate)
    }

    /**
     * The range is reapplied on reset only while bitRate is 0.
     */
    fun setBitRange(minBitRate: Int, maxBitRate: Int) {
        this.maxBitRate = maxBitRate
        this.minBitRate = minBitRate
        playerView?.setBitRateRange(minBitRate, maxBitRate)
    }

    fun setPlaybackRate(playbackRate: Float){
        playerView?.setPlayBackRate(playbackRate)
    }

    /**
     * Example: after setBitRange(300, 1200) with bitRate 0 the view gets the range 300..1200;
     * after setBitRate(800) it gets the fixed 800 instead.
     */
    private fun applyBitRate() {
        if (bitRate == 0) {
            playerView?.setBitRateRange(minBitRate, maxBitRate)
        } else {
            playerView?.setBitRate(bitRate)
        }
    }

    /**
     * Stores the source and rearms sessionPending so afterVideoSourceReceived can run once for it;
     * while canStart is false, playFromStart starts it later.
     */
    fun startVideoSession(videoSource: VideoSource) {
        this.videoSource = videoSource
        sessionPending = true
        printLogs(
            Log.INFO,
            FCVideoPlayer::class.java.simpleName,
            "startVideoSession $canStart "
        )
        if (this.canStart) {
            afterVideoSourceReceived()
        }
    }

    fun onHostResume(shouldTransition: Boolean) {
        logger.log(Log.INFO, FCVideoPlayer::class.java.simpleName, "onHostResume")

        videoSessionEntry?.videoSession?.resumePlayerView()


        // Only a transition runs updateHostState, which may resume the session; otherwise
        // hostState stays as it was.
        if (shouldTransition) {
            updateHostState(HostState.RESUMED)
        }
        // Resumes the synced players only when the app is not in the foreground and this view
        // paused them in onHostPause.
        if(!AppEnvironment.getInstance().isForeground() && pausedByHost){
            AppEnvironment.getInstance().syncPlayback()
            PlaybackSync.resumeAll()
        }
        pausedByHost = false
    }

    /**
     * Suspends the session when canSuspend allows and tells the player view that the host paused.
     * When the app is in the background it also pauses all synced playback. pausedByHost lets
     * onHostResume undo that last step.
     */
    fun onHostPause() {

        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "onHostPause")

        transitionHost(HostState.PAUSED)
        videoSessionEntry?.videoSession?.getPlayerView()?.onHostPause()
        if(!AppEnvironment.getInstance().isForeground()) {
            AppEnvironment.getInstance().syncPlayback()
            PlaybackSync.pauseAll()
        }
        pausedByHost = true
    }

    fun hasVideo(): Boolean {
        return playerView?.hasVideo() ?: false
    }

    fun isPaused(): Boolean {
        return playerView?.isPaused() ?: false
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registers only if a player view was already adopted; otherwise afterVideoSourceReceived
        // registers later.
        registerForEvents()


        printLogs(
            Log.INFO,
            FCVideoPlayer::class.java.simpleName,
            "onAttachedToWindow"
        )

        // Overwrites any state, including PAUSED or DEATTACHED, so a reattached view starts again
        // from ATTACHED.
        hostState = HostState.ATTACHED
        // Listening again after a detach makes session state changes reach this view;
        // onHostDestroy and detachCallback clear it.
        videoSessionEntry?.videoSession?.setStateListener(this)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "onDetachedFromWindow")

        // Detaching suspends an active session the same way a host pause does, but leaves the
        // event listeners registered.
        transitionHost(HostState.DEATTACHED)
    }

    private fun updateHostState(hostState: HostState) {
        this.hostState = hostState


        // Resumes only when the entry reports ready and the new state is RESUMED or ATTACHED;
        // PAUSED or DEATTACHED is just recorded.
        if(canResume()) {
            printLogs(
                Log.INFO,
                FCVideoPlayer::class.java.simpleName,
                "resumeVideoSession"
            )

            processNextVideoSessionState(videoSessionEntry?.videoSession)
        }
    }

    /**
     * Example: with an active entry in RESUMED, onHostPause sets PAUSED and suspends the session.
     * A later detach from PAUSED does not suspend again, because canSuspend excludes PAUSED. It
     * only changes the state if DEATTACHED comes later in enum order. Without an active entry, the
     * state only moves forward.
     */
    private fun transitionHost(nextHostState: HostState) {
        if (canSuspend()) {
            hostState = nextHostState
            videoSessionEntry?.videoSession?.suspendSession(
                sessionCommand
            )
        } else if (hostState < nextHostState) {
            hostState = nextHostState
        }
    }

    private fun canResume(): Boolean {
        if (videoSessionEntry?.isReady() == true && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED)) {
            return true
        }
        return false
    }

    private fun canSuspend(): Boolean {
        if (videoSessionEntry?.isActive() == true && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED || hostState == HostState.DEATTACHED)) {
            return true
        }
        return false
    }


    /**
     * Sets DESTROYED first, so canResume and canSuspend return false while it stays so. Then drops
     * the state listener, event listeners and child views. Any exception is printed, not rethrown.
     */
    fun onHostDestroy() {
        try {
            logger.log(Log.INFO, FCVideoPlayer::class.java.simpleName, "onHostDestroy")
            hostState = HostState.DESTROYED

            videoSessionEntry?.videoSession?.setStateListener(null)
            unregisterForEvents()
            removeAllViews()
        } catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * This method explicitly remove callback for session
     */
    fun detachCallback() {
        videoSessionEntry?.videoSession?.setStateListener(null)
    }

    /**
     * Removes the session callback from the session of the given video source
     */
    fun loadVideoSource(videoSource: VideoSource) {
        // Looks the session up by source in the manager, so it may be another entry than this
        // view's own; called on "end".
        SessionManager.getVideoSession(videoSource)?.videoSession?.setStateListener(
            null
        )
    }

    /**
     * Closes player instance completely
     */
    fun closePlayer() {
        playerView?.close()
    }

    /**
     * Return current stream position
     */
    fun getCurrentPosition(): Long {
        // Long.MIN_VALUE marks a missing player view; progress events pass it on unchanged.
        return playerView?.getCurrentPosition() ?: Long.MIN_VALUE
    }

    fun getDuration(): Long {
        return playerView?.getDuration() ?: Long.MIN_VALUE
    }

    /**
     * Check if player is buffering
     */
    fun isLoadingPlayer(): Boolean {
        return playerView?.isBuffering() ?: false
    }

    /**
     * Runs from the stopSession callback in queueResumeSession. It makes this view's session the
     * pending one and listens to it. Then it sends the view's total duration and plays. The !!
     * needs the entry to hold a session.
     */
    private fun resumeNewVideoSession() {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "resumeNewVideoSession")
        registerForEvents()
        SessionManager.setPendingSession(videoSessionEntry?.videoSession)
        SessionManager.getPendingSession()!!.setStateListener(this)
        onVideoEvent(EventFactory.changeDurationEvent(playerView?.getTotalDuration()))
        videoSessionEntry?.videoSession?.play(sessionCommand)
    }


    /**
     * Like resumeNewVideoSession, but calls startSession on a LOADED session instead of playing a
     * suspended one.
     */
    private fun startNewVideoSession(currentSession: VideoSession) {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "startNewVideoSession")
        registerForEvents()
        SessionManager.setPendingSession(currentSession)
        SessionManager.getPendingSession()!!.setStateListener(this)
        currentSession.startSession(
            sessionCommand
        )
    }

    private fun queueNewVideoSession(nextSession: VideoSession) {
        // The start runs only from the callback given to stopSession, so it follows the manager's
        // stop.
        SessionManager.INSTANCE.stopSession(nextSession) { startNewVideoSession(nextSession) }
    }

    private fun queueResumeSession(nextSession: VideoSession) {
        SessionManager.INSTANCE.stopSession(nextSession) { resumeNewVideoSession() }
    }


    /**
     * Keeps registerForEvents from adding the same listeners twice.
     */
    private var listenersRegistered = false
    /**
     * True while the current source still has to be started; starts true so the first source can
     * go through afterVideoSourceReceived.
     */
    private var sessionPending = true
    /**
     * One command object passed to play, startSession and suspendSession; its onDone does nothing.
     */
    private val sessionCommand = BehaviorCallback()

    /**
     * Merges into the stored source's context map. If the manager holds a session for that source,
     * it also merges into that session's source and attaches the session to playback sync. Throws
     * when no source is stored.
     */
    fun addContext(context: Map<String, Any>) {
        videoSource!!.contextMap().putAll(context)
        SessionManager.getVideoSession(videoSource!!)?.videoSession?.run {
            getVideoSource().contextMap().putAll(context)
            AppEnvironment.getInstance().syncPlayback()
            PlaybackSync.attach(this)
        }
    }


    private class BehaviorCallback : SessionCommand {
        override fun onDone() {

        }
    }

    /**
     * Prefixes each message with the given class name and this view's id so logs of several
     * players can be told apart; the tag is always this class's name.
     */
    private fun printLogs(logLevel: Int, className: String, message: String? = "") {
        logger.log(logLevel, FCVideoPlayer::class.java.simpleName, "$className Id ${this.getId()} $message")
    }

    // region  event

    private val networkListener = NetworkUtil.OnNetworkChangeListener {
            // Hands the change to the companion handler with this view as reference.
            onNetworkChange(this, it)
    }

    private val playerViewListener = EventListener {
            // Player view events go through handleVideoEvent, which sends translated events to
            // eventHandlers.
            handleVideoEvent(this, it)

    }

    private fun registerForEvents() {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "registerForEvents $listenersRegistered  playerVideoView ${playerView != null}")
        synchronized(listenersRegistered as Any) {
            // Needs a player view; a call before one is adopted does nothing and leaves the flag
            // false, so a later call can still register.
            if (!listenersRegistered && playerView != null) {
                listenersRegistered = true
                playerView?.addListener(playerViewListener)
                NetworkUtil.instance().addListener(networkListener)
            }
        }
    }

    private fun unregisterForEvents() {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "unregisterForEvents")
        synchronized(listenersRegistered as Any) {
            // Clears the flag and removes both listeners even if they were never added.
            listenersRegistered = false
            NetworkUtil.instance().removeListener(networkListener)
            playerView?.removeListener(playerViewListener)
        }
    }

    /**
     * CREATED or LOADED go back through processNextVideoSessionState. FINISHED drops the listeners
     * and releases the session in the manager. It also rearms sessionPending, so the next start
     * creates a new entry. SUSPENDED drops the listeners and RESUMED adds them back.
     */
    override fun onStateChanged(currentSession: VideoSession) {
        printLogs(Log.INFO, FCVideoPlayer::class.java.simpleName, "IVideoSessionStateListener ${currentSession.getState()}")

        if (currentSession.getState() == VideoSessionState.CREATED || currentSession.getState() == VideoSessionState.LOADED) {
            processNextVideoSessionState(currentSession)
        } else if (currentSession.getState() == VideoSessionState.FINISHED) {
            unregisterForEvents()
            videoSessionEntry?.let { SessionManager.releaseVideoSession(it.getVideoSource()) }
            videoSessionEntry = null
            sessionPending = true
        } else if (currentSession.getState() == VideoSessionState.SUSPENDED) {
            unregisterForEvents()
        } else if (currentSession.getState() == VideoSessionState.RESUMED) {
            registerForEvents()
        }
    }
    // endregion

    companion object {

        @JvmStatic
        public fun preload(videoSource: VideoSource) {
            // Releases any session the manager holds for this source.
            SessionManager.releaseVideoSession(videoSource)
        }

        @JvmStatic
        private fun onNetworkChange(reference: FCVideoPlayer, networkType: Int) {
            reference.printLogs(Log.INFO, "networklistener $networkType")
            Handler(Looper.getMainLooper()).post {
                if (networkType == 0) {
                    reference.setPlay(false)
                    reference.onVideoEvent(
                        EventFactory.errorEvent(
                            "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
                            "Network is not available",
                            "NO_INTERNET",
                            HashMap()
                        )
                    )
                } else {
                    reference.setPlay(true)
                }
            }
        }


        @JvmStatic
        private fun handleVideoEvent(reference: FCVideoPlayer, event: VideoEvent) {
            when (event.getName()) {
                "video_loaded" -> {
                    val vsourceObj = event.getValue("videoSource")
                    // Replaces the stored source, which changes what isSessionReplaceable compares
                    // against.
                    reference.videoSource = vsourceObj as VideoSource
                }
                "preroll_loading_start" -> reference.onVideoEvent(reference.eventFactory.prerollLoadingStartEvent())
                "preroll_loading_end" -> reference.onVideoEvent(reference.eventFactory.prerollLoadingEndEvent())
                "buffering_started" -> reference.onVideoEvent(reference.eventFactory.bufferingStartedEvent())
                "buffering_completed" -> reference.onVideoEvent(reference.eventFactory.bufferingCompletedEvent())
                "onCuePointsChanged" -> reference.onVideoEvent(reference.eventFactory.cuePointsEvent(event.getPayload()))
                "ad_timer_start" -> reference.onVideoEvent(reference.eventFactory.adTimerStartEvent())
                "adBreakStarted" -> reference.onVideoEvent(reference.eventFactory.adBreakStartedEvent(event.getPayload()))
                "adStarted" -> reference.onVideoEvent(reference.eventFactory.adStartedEvent(event.getPayload()))
                "adEnded" -> reference.onVideoEvent(reference.eventFactory.adEndedEvent())
                "adBreakEnded" -> reference.onVideoEvent(reference.eventFactory.adBreakEndedEvent())
                "adAnalyticsUpdate" -> reference.onVideoEvent(reference.eventFactory.adAnalyticsEvent())
                "adSkipped" -> reference.onVideoEvent(reference.eventFactory.adSkippedEvent())
                "adTapped" -> reference.onVideoEvent(reference.eventFactory.adTappedEvent())
                "adTrackingEvent" -> reference.onVideoEvent(reference.eventFactory.adTrackingEvent())
                "event_exit_fullscreen" -> reference.onVideoEvent(reference.eventFactory.exitFullscreenEvent())
                "event_enter_fullscreen" -> {
                    // Entering fullscreen emits two events, in this order.
                    reference.onVideoEvent(reference.eventFactory.enterFullscreenEvent())
                    reference.onVideoEvent(reference.eventFactory.fullscreenVisibleEvent())
                }
                "event_rewind_button_clicked" -> reference.onVideoEvent(reference.eventFactory.rewindEvent())
                "play" -> {
                    val session = reference.videoSessionEntry
                    if (session?.videoSession != null) {
                        // Only MOBILE host sessions have their play event forwarded, but the
                        // live-edge step below runs for any host type.
                        if (session.videoSession.getHostType() == VideoHostType.MOBILE) {
                            reference.onVideoEvent(
                                reference.eventFactory.playEvent(
                                    VideoHostType.MOBILE,
                                    reference.hasVideo(),
                                    reference.isLive(),
                                    reference.playerView!!.getTrackInfo()
                                )
                            )
                        }

                        // Once per view instance the first play of a live source seeks to the live
                        // edge; nothing sets firstPlay back to true.
                        if(reference.firstPlay){
                            reference.firstPlay = false
                            if(reference.isLive()){
                                reference.videoSessionEntry!!.videoSession.seekToLive()
                            }
                        }
                    }


                }
                "pause" -> {
                    if (reference.videoSessionEntry?.videoSession != null && reference.videoSessionEntry?.videoSession?.getHostType() == VideoHostType.MOBILE) {
                        reference.onVideoEvent(reference.eventFactory.pauseEvent(VideoHostType.MOBILE))
                    }
                }
                "change_duration" -> reference.onVideoEvent(EventFactory.changeDurationEvent((event.getValue("duration") as Int?)?.toLong()))
                "end" -> {
                    // As with play and pause, the end event is forwarded only for MOBILE host
                    // sessions.
                    if (reference.videoSessionEntry?.videoSession != null && reference.videoSessionEntry?.videoSession?.getHostType() == VideoHostType.MOBILE) {
                        reference.onVideoEvent(reference.eventFactory.endEvent(VideoHostType.MOBILE))

                        // Removes the state listener from the manager's session for this source;
                        // needs a stored source.
                        reference.loadVideoSource(reference.videoSource!!)
                    }
                }
                "update_buffer_progress" -> reference.onVideoEvent(reference.eventFactory.bufferProgressEvent(event.getValue("percentComplete") as Int?))
                "progress" -> reference.onVideoEvent(
                    EventFactory.progressEvent(
                        (event.getValue("playheadPosition") as Int?)?.toLong(),
                        (event.getValue("duration") as Int?)?.toLong(),
                        reference.getCurrentPosition(),
                        reference.getDuration(),
                        reference.isLoadingPlayer(),
                        reference.playerView!!.getBufferedPercent()
                    )
                )
                "ready" -> reference.onVideoEvent(reference.eventFactory.readyEvent())
                "onTrackSelected" -> reference.onVideoEvent(reference.eventFactory.trackSelectedEvent(event.getPayload()))
                "videoInfoKnown" -> {
                    // Emits the info first, then applies the cached bitrate to the now-described
                    // video.
                    reference.onVideoEvent(EventFactory.videoInfoKnown(event.getPayload()))
                    reference.applyBitRate()
                }
                "didSetVideo" -> reference.applyVideoSettings()
                "onFirstFrameRendered" -> reference.onVideoEvent(reference.eventFactory.firstFrameEvent())
            }
        }


        @JvmStatic
        private fun dispatch(reference: FCVideoPlayer, event: VideoEvent) {
            // Same handling as a player view event.
            handleVideoEvent(reference, event)
        }
    }

}
