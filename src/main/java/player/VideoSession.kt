/*
 * Tracks one video's playback on a mobile PlayerView, and optionally on a cast session, keeping
 * the state, playhead and duration in step with player events. The public calls (startSession,
 * play, pause, seekTo, suspendSession, stopSession) drive the view and move the state through
 * setState, which tells the state listener about changes and fires a one-shot end callback. View
 * events reach handleEvent through playheadListener. Cast progress comes through castCallback and
 * is posted to a Handler, so handleProgress runs on that handler's looper. Call the no-argument
 * startSession first so the playhead listener is attached and the source is set, then
 * startSession(listener) or play.
 */
package player

import android.os.Handler
import android.util.Log
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState
import app.SessionEndCallback
import core.Logger as SessionLogger

class VideoSession(
    private var videoSource: VideoSource,
    private val mobilePlayerView: PlayerView,
    private val remoteMediaManager: RemoteMediaManager,
    private var player: FCVideoPlayer?,
    private val logger: SessionLogger
) {

	/**
	 * Playhead in milliseconds; 100 is the value it is reset to here, in resetSession, on "end",
	 * and when a "play" or "progress" event lacks a position.
	 */
	private var playheadPosition =  100.toLong()
	private var duration: Long = videoSource.duration?.toLong() ?: 100.toLong()
	private val handler = Handler()

	/**
	 * Fixed at construction from the first source, so a source replaced by "video_loaded" keeps
	 * this offset.
	 */
	private val liveOffsetMs = if(videoSource.hasDvrWindow()) 5 * 1000 else 0
	/**
	 * Subtracted on each resume, so a playhead at 60000 resumes at 59000.
	 */
	private var rewindOnResumeMs = 1 * 1000
	private var sessionState = VideoSessionState.CREATED

	private var hostType = VideoHostType.MOBILE
	private var castSession: CastSession? = null

	/**
	 * Gap between the live edge and the cast playhead, measured once after a remote live seek
	 * completes and added to the playhead for live streams.
	 */
	private var liveDelta = 0.toLong()
	private var liveSeekState = SeekRemoteLiveState.IDLE
	private val eventMapper = EventMapper()
	private var stateListener: SessionStateListener? = null

	/**
	 * failoverAttempts counts AUTO_RESTART reloads and is reset to 0 by a "play" event, so each
	 * run of errors gets up to 3 reloads.
	 */
	private val maxRetries = 3
	private var failoverAttempts = 0

	private fun sendEvent(event: SessionEvent) {
		player?.sendEvent(event)
	}

	/**
	 * Rewinds the playhead, then takes the cast path or the local path. Locally the state goes to
	 * RESUMED, the view seeks, resumeIfActive moves it to PLAYING, the callback runs and
	 * seekToLive follows. When casting the same source, it returns right after seekToLive.
	 */
	private fun resumeSession(callback: SessionCallback) {
		log(Log.INFO, "resume session")

		registerCastListener()
		playheadPosition -= rewindOnResumeMs

		if (isCasting()) {

			pausePlayerAndCheck()
			val session = castSession
			// Compares sources with their equals, the same test VideoSession.equals uses.
			if (session != null && session.videoSource == videoSource) {
				seekToLive()
				return
			} else {
				closeRemoteSession(object : SessionCallback {
					override fun onDone() {
						setState(VideoSessionState.RESUMED)
						onDidPlay()
						callback.onDone()
					}
				})
			}
		} else {
			setState(VideoSessionState.RESUMED)
			mobilePlayerView.seekToPosition(playheadPosition)

			resumeIfActive()

			callback.onDone()
		}

		seekToLive()
	}

	private fun attachPlayhead() {
		mobilePlayerView.addPlayheadListener(playheadListener)
	}

	private fun pausePlayerAndCheck() {
		pausePlayer()
	}

	/**
	 * pausePlayer sets PAUSED again through markPaused, but setState only notifies on a change, so
	 * the listener hears it once.
	 */
	private fun pauseWithPosition() {
		setState(VideoSessionState.PAUSED)
		pausePlayer()
	}

	private fun closeRemoteSession(callback: SessionCallback) {
		val position = playheadPosition

		pauseWithPosition()
	}

	/**
	 * Sets LOADING, attaches the playhead listener so view events reach handleEvent, registers the
	 * cast listener, then hands the source to the view.
	 */
	fun startSession() {
		log(Log.INFO, "Load Session")
		setState(VideoSessionState.LOADING)
		attachPlayhead()
		registerCastListener()
		mobilePlayerView.setVideoSource(videoSource)
	}

	fun getVideoSource(): VideoSource {
		return videoSource
	}

	/**
	 * Local playback starts only when there is no cast session; startPlayback links the view to
	 * this session, sets STARTED and resumes.
	 */
	fun startSession(listener: SessionCallback) {
		log(Log.INFO, "start Session")
		val session = castSession
		if (session == null) {
			startPlayback(listener)
		}
	}

	/**
	 * SourceController.stop runs in every case; local teardown and the callback happen only when
	 * there is no cast session.
	 */
	fun stopSession(listener: SessionCallback) {
		log(Log.INFO, "stopSession")
		SourceController.stop(videoSource)

		if (castSession == null) {
			mobilePlayerView.stopPlayback()
			resetSession()
			listener.onDone()
		}
	}

	fun suspendSession(listener: SessionCallback) {
		log(Log.INFO, "suspendSession ${videoSource.videoId}")
		mobilePlayerView.suspendPlayback()

		val session = castSession

		if (session == null) {
			enterSuspended()
			listener.onDone()
		}
	}

	/**
	 * The order of checks matters: FINISHED restarts, SUSPENDED resumes, casting wins over ERROR,
	 * ERROR reloads the source, and PAUSED resumes. Example: PAUSED is set to RESUMED directly,
	 * with no listener call, then resumeIfActive sets PLAYING through setState, so the listener
	 * hears one change.
	 */
	fun play(listener: SessionCallback) {
		log(Log.INFO, "play ${videoSource.videoId}")

		if (sessionState == VideoSessionState.PLAYING)
			return

		if (sessionState == VideoSessionState.FINISHED) {
			startSession(listener)
		} else if (sessionState == VideoSessionState.SUSPENDED) {
			resumeSession(listener)
		} else if (isCasting() && sessionState != VideoSessionState.PLAYING) {
			notifyCastSession()
		} else if (sessionState == VideoSessionState.ERROR) {
			// Assigned directly rather than through setState, so neither the listener nor the end
			// callback runs here.
			sessionState = VideoSessionState.RESUMED
			mobilePlayerView.loadSource(videoSource)
		} else if (sessionState != VideoSessionState.PLAYING) {
			if (sessionState == VideoSessionState.PAUSED) {
				sessionState = VideoSessionState.RESUMED
			}
			resumeIfActive()
		}
	}

	fun pause() {
		log(Log.INFO, "pause")

		// Only local playback is paused, and never from SUSPENDED or FINISHED.
		if (sessionState != VideoSessionState.SUSPENDED &&
			sessionState != VideoSessionState.FINISHED &&
			castSession == null) {
			pausePlayer()
		}
	}

	fun resumePlayerView() {
		mobilePlayerView.resume()
	}

	fun stopPlayerUi() {
		mobilePlayerView.detachCast()
	}

	fun seekTo(position: Int) {
		log(Log.INFO, "seekTo")

		// The Int position in milliseconds is widened to Long; the seek event is sent only when no
		// cast session exists.
		playheadPosition = position.toLong()
		mobilePlayerView.seekToPosition(playheadPosition)
		if (castSession == null) {
			sendEvent(eventMapper.mapSeek())
		}
	}

	/**
	 * The target is the view's live edge minus liveOffsetMs, so a live edge of 120000 with a DVR
	 * window gives 115000. With a cast session it marks the remote live seek as START instead of
	 * sending an event.
	 */
	fun seekToLive() {
		mobilePlayerView.prepareLiveSeek()

		val liveEdge = mobilePlayerView.getLiveEdgePosition()
		// For DVR sources the target is 5000 ms behind the reported live edge. Otherwise the offset
		// is 0.
		val seekPosition = liveEdge - liveOffsetMs

		if (castSession != null) {
			liveSeekState = SeekRemoteLiveState.START
		} else {
			sendEvent(eventMapper.mapSeek())
		}
		playheadPosition = seekPosition
		logSession(Log.INFO, "seekToLive ", " seekPosition $seekPosition")
	}

	fun getHostType(): VideoHostType {
		return hostType
	}

	/**
	 * Restores the defaults, stops the view, drops any cast session and its listener, then sets
	 * FINISHED, which fires the end callback.
	 */
	fun resetSession() {
		logSession(Log.INFO, "resetSession ", " VideoSession")

		setHostType(VideoHostType.MOBILE)
		duration = videoSource.duration?.toLong() ?: 100.toLong()
		playheadPosition = 100.toLong()
		mobilePlayerView.stopPlayback()
		clearCastSession()

		unregisterCastListener()
		setState(VideoSessionState.FINISHED)

		SourceController.reset(videoSource)

	}

	fun setPlayer(player: FCVideoPlayer?) {
		this.player = player
	}

	fun getSessionState(): VideoSessionState {
		return sessionState
	}

	fun getState(): VideoSessionState = sessionState

	private var endCallback: SessionEndCallback? = null

	/** Told once, when the session next suspends or finishes. */
	fun setSessionEndCallback(callback: SessionEndCallback?) {
		endCallback = callback
	}

	fun isCasting(): Boolean {
		return remoteMediaManager.status.code == 3
	}

	fun getPlayerView(): PlayerView {
		return mobilePlayerView
	}

	fun setStateListener(listener: SessionStateListener?) {
		stateListener = listener
	}

	private fun startPlayback(callback: SessionCallback) {
		mobilePlayerView.setVideoSession(this)
		setState(VideoSessionState.STARTED)
		resumeSession(callback)
	}

	/**
	 * SUSPENDED is set before the source is suspended, so the end callback runs first.
	 */
	private fun enterSuspended() {
		setState(VideoSessionState.SUSPENDED)
		SourceController.suspend(videoSource)
		unregisterCastListener()
	}

	private fun updatePlayhead(videoEvent: SessionEvent) {
		// A missing position resets the playhead to 100, while a missing duration keeps the
		// previous one.
		playheadPosition = (videoEvent.get("playheadPosition") as Int?)?.toLong() ?: 100.toLong()
		val eventDuration = videoEvent.get("duration") as Int?
		if (eventDuration != null) {
			duration = eventDuration.toLong()
		}
	}

	private fun markPlaying() {
		setState(VideoSessionState.PLAYING)
	}

	private fun clearCastSession() {
		logSession(Log.INFO, "clearRemoteSession  ","")
		setHostType(VideoHostType.MOBILE)
		// The cast callback is removed before the reference is cleared, so no progress arrives for
		// a dropped session.
		castSession?.let { session ->
			session.removeListener(castCallback)
			castSession = null
		}
	}

	/**
	 * Only RESUMED or PLAYING move on to PLAYING; refreshSource tests the same states, so inside
	 * this branch the source is always resumed.
	 */
	private fun resumeIfActive() {
		if (sessionState == VideoSessionState.RESUMED ||
			sessionState == VideoSessionState.PLAYING) {
			refreshSource()
			mobilePlayerView.applyPlaybackState()
			setState(VideoSessionState.PLAYING)
		}
	}

	private fun refreshSource() {
		if (sessionState == VideoSessionState.RESUMED ||
			sessionState == VideoSessionState.PLAYING) {
			SourceController.resume(videoSource)
		}
	}

	private fun pausePlayer() {
		mobilePlayerView.suspendPlayback()
		markPaused()
	}

	private fun notifyCastSession() {
	}

	private var castListenerRegistered = false

	private fun registerCastListener() {
		// The flag keeps the listener from being added twice; unregisterCastListener clears it in
		// every case.
		if (castListenerRegistered) return
		log(Log.INFO, "registerCastListener ")
		castListenerRegistered = true
		remoteMediaManager.addListener(castListener)
	}

	private fun unregisterCastListener() {
		log(Log.INFO, "unregisterCastListener ")
		castListenerRegistered = false
		remoteMediaManager.removeListener(castListener)
	}

	/**
	 * The state listener is called only on a real change. The end callback is cleared before it is
	 * invoked, so it runs at most once even if onSessionEnded calls back into this session.
	 */
	private fun setState(state: VideoSessionState) {
		logSession(Log.INFO, "SessionState ", state.toString())
		val previous = sessionState
		sessionState = state
		if (previous != state) {
			stateListener?.onStateChanged(this)
		}
		if (state == VideoSessionState.SUSPENDED || state == VideoSessionState.FINISHED) {
			endCallback?.let { endCallback = null; it.onSessionEnded() }
		}
	}

	private fun setHostType(type: VideoHostType) {
		hostType = type
		log(Log.INFO, "setVideoHostType")
	}

	/**
	 * Each log line carries the id, host type, player type and current state, followed by the
	 * message.
	 */
	private fun logSession(level: Int, method: String, message: String) {
		val videoId = videoSource.videoId
		logger .log(
			level,
			"VideoSession",
			"$method videoId $videoId videoHostType: $hostType playerType: ${mobilePlayerView.getPlayerType()}  videoSessionState $sessionState$message"
		)
	}

	private fun log(level: Int, method: String, message: String = "") =
		logSession(level, method, message)

	fun onDidPlay() {
		setState(VideoSessionState.PLAYING)
		// PLAYING is set before the playing event is sent.
		sendEvent(eventMapper.mapPlaying(hostType, mobilePlayerView.getStartPosition(),
			mobilePlayerView.isLiveStream(), mobilePlayerView.getDvrWindow()))
	}

	/**
	 * SUSPENDED, FINISHED and ERROR are never overwritten by a pause.
	 */
	private fun markPaused() {
		if (sessionState == VideoSessionState.SUSPENDED ||
			sessionState == VideoSessionState.FINISHED ||
			sessionState == VideoSessionState.ERROR) {
			return
		}
		setState(VideoSessionState.PAUSED)
	}

	private val castListener: CastListener = CastStatusListener()

	private val playheadListener =  object : PlayheadListener {
		override fun onPlayheadEvent(event: SessionEvent) {
			onEvent(this@VideoSession, event)
		}
	}
	/**
	 * Posts each cast player event to the handler; handleProgress ignores null events.
	 */
	private val castCallback = CastCallback() {
		postProgress(this@VideoSession, it)
	}

	override fun equals(other: Any?): Boolean {
		// Two sessions are equal when their video sources are equal. hashCode follows the video
		// source alongside this.
		if (other != null && other is VideoSession) {
			return videoSource == other.getVideoSource()
		} else {
			return false
		}
	}

	override fun hashCode(): Int {
		return videoSource.hashCode()
	}

	companion object {
		fun onEvent(instance: VideoSession, event: SessionEvent) =
			handleEvent(instance, event)

		private fun postProgress(instance: VideoSession, event: PlayerEvent?)=
			instance.handler.post { handleProgress(event, instance) }

		/**
		 * Handles events from the mobile view through the playhead listener; unknown types are
		 * ignored.
		 */
		private fun handleEvent(instance: VideoSession, videoEvent: SessionEvent) {
			with(instance){
				when (videoEvent.type) {
					"didSetVideo" -> refreshSource()
					"play" -> {
						failoverAttempts = 0
						updatePlayhead(videoEvent)
						markPlaying()
					}
					"pause" -> markPaused()
					"progress" -> updatePlayhead(videoEvent)
					"end" -> playheadPosition = 100.toLong()
					"liveStreamAdLoadError" -> {
						// Turns ads off for the source, switches a DAI provider to NO_SDK, then
						// reloads the same source.
						videoSource.adProvider.isEnabled = false
						if (videoSource.adProvider is DAI) {
							(videoSource.adProvider as DAI).sdkType = DAISDKType.NO_SDK
						}
						mobilePlayerView.reloadSource(videoSource)
					}
					"video_loaded" -> {
						// Replaces the source, and because equals and hashCode follow videoSource,
						// this changes the session's identity.
						videoSource = videoEvent.get("videoSource") as VideoSource
						setState(VideoSessionState.LOADED)
					}
					"onError" -> {
						// With failoverAttempts at 0, 1 and 2, an AUTO_RESTART error reloads the
						// source; the fourth is relabelled SOURCE_ERROR. The error path then
						// pauses, sends the error, sets ERROR and resets, which ends in FINISHED.
						val retryType = videoEvent.data["retryType"]
						if (retryType == "AUTO_RESTART" && failoverAttempts < maxRetries) {
							failoverAttempts++
							mobilePlayerView.loadSource(videoSource)
							return
						}
						if (retryType == "AUTO_RESTART" || retryType == "AUTO_RETRY") {
							videoEvent.data["retryType"] = "SOURCE_ERROR"
						}
						pause()
						sendEvent(EventMapper.mapError(videoEvent.data))
						setState(VideoSessionState.ERROR)
						SourceController.stop(videoSource)
						resetSession()
					}
				}
			}

		}


		private fun handleProgress(event: PlayerEvent?, instance: VideoSession) {
			with(instance) {
				if (event == null) {
					return
				}

				playheadPosition = event.getLong("playheadPosition")
				duration = mobilePlayerView.getPlayerDuration()

				var absolutePlayHeadPosition = playheadPosition

				// Example: live edge 300000 and playhead 290000 give a delta of 10000, so a later
				// playhead of 295000 is reported as 305000.
				if (liveSeekState == SeekRemoteLiveState.COMPLETED &&
					mobilePlayerView.getLiveEdgePosition() > playheadPosition) {
					liveDelta = mobilePlayerView.getLiveEdgePosition() - playheadPosition
					liveSeekState = SeekRemoteLiveState.IDLE
					logSession(Log.INFO, "setDelta","LiveEdge ${mobilePlayerView.getLiveEdgePosition()} playHeadPosition ${playheadPosition} delta $liveDelta")
				}
				if (mobilePlayerView.isLiveStream()) {
					absolutePlayHeadPosition = playheadPosition + liveDelta
				}
				if (event.type == "PROGRESS") {
					logSession(Log.VERBOSE,"mediaEventListener", "progress playHeadPosition ${playheadPosition} absolutePlayHeadPosition $absolutePlayHeadPosition delta $liveDelta")
				} else {
					logSession(Log.INFO, "mediaEventListener", "${event.type} playHeadPosition ${playheadPosition} absolutePlayHeadPosition $absolutePlayHeadPosition delta $liveDelta")
				}
				when (event.type) {
					"DID_PLAY" -> onDidPlay()
					"PAUSED" -> {
						markPaused()
						sendEvent(eventMapper.mapPaused(hostType))
					}
					"PROGRESS" -> {
						// The local copy shadows the property for the progress event.
						val duration = duration
						val liveEdgeTime = mobilePlayerView.getLiveEdgePosition()
						val bufferedPosition = mobilePlayerView.getBufferedPosition()
						val atLiveEdge = mobilePlayerView.isAtLiveEdge()
						val playerType = mobilePlayerView.getPlayerType()
						sendEvent(EventMapper.mapProgress(absolutePlayHeadPosition, duration, liveEdgeTime, bufferedPosition, atLiveEdge, playerType))
					}
					"FINISHED" -> {
						// A finish that arrives while suspended is dropped, so a suspended session
						// is not reset.
						if (sessionState == VideoSessionState.SUSPENDED) return
						sendEvent(eventMapper.mapFinished(hostType))
						resetSession()
					}
				}
			}

		}
	}

}
