package core

import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.session.VideoSessionState
import java.util.concurrent.CopyOnWriteArrayList
import o.PlayerEvent
import o.PlayerEventListener

/**
 * One source playing on one player view: it loads the source, starts, pauses, suspends and
 * resumes the player, follows the player's events (loaded, play, pause, end, error) and tells its
 * listeners each state it moves to. Videos play on this device only (no cast receiver here).
 */
class VideoSession(private val source: VideoSource, private val playerView: PlayerView) {

    private var state = VideoSessionState.CREATED
    private val listeners = CopyOnWriteArrayList<SessionStateListener>()
    private var command: SessionCommand? = null
    private val playerListener = PlayerEventListener { onPlayerEvent(it) }

    init {
        playerView.addEventListener(playerListener)
    }

    fun getState(): VideoSessionState = state

    fun videoSource(): VideoSource = source

    /** The player view the session plays on. */
    fun getTrackInfo(): PlayerView = playerView

    fun getHostType(): VideoHostType = VideoHostType.MOBILE

    fun isCasting(): Boolean = getHostType() == VideoHostType.REMOTE

    fun addListener(listener: SessionStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** Drops the command given with the last step, so it no longer runs. */
    fun removeListener(command: SessionCommand) {
        if (this.command === command) this.command = null
    }

    /** Loads the source into the player; the session is LOADED once the player reports it. */
    fun startSession() {
        setState(VideoSessionState.LOADING)
        playerView.setVideoSource(source)
    }

    /** Starts the loaded source. */
    fun load(command: SessionCommand) {
        this.command = command
        playerView.play()
        setState(VideoSessionState.STARTED)
        runCommand()
    }

    /** Plays (again), unless already playing. */
    fun start(command: SessionCommand) {
        this.command = command
        if (state != VideoSessionState.PLAYING) playerView.play()
        runCommand()
    }

    fun pause() {
        if (state == VideoSessionState.SUSPENDED || state == VideoSessionState.FINISHED) return
        playerView.pause()
        setState(VideoSessionState.PAUSED)
    }

    /** A live source goes back to its live edge; a paused or suspended session is RESUMED. */
    fun resume() {
        if (source.isLive()) playerView.seekToLive()
        if (state == VideoSessionState.PAUSED || state == VideoSessionState.SUSPENDED) {
            setState(VideoSessionState.RESUMED)
        }
    }

    /** Pauses the player for another session or a gone host. */
    fun suspend(command: SessionCommand) {
        this.command = command
        playerView.pause()
        setState(VideoSessionState.SUSPENDED)
        runCommand()
    }

    fun setPosition(position: Int) = playerView.seekTo(position.toLong())

    fun onResume() = playerView.onHostResume()

    fun onPause() = playerView.onHostPause()

    /** Stops and clears the player; the session is FINISHED. */
    fun release() {
        if (state == VideoSessionState.FINISHED) return
        playerView.removeEventListener(playerListener)
        playerView.stopPlayback()
        playerView.clear()
        setState(VideoSessionState.FINISHED)
        listeners.clear()
    }

    private fun runCommand() {
        command?.execute()
    }

    private fun onPlayerEvent(event: PlayerEvent) {
        when (event.eventName) {
            "video_loaded" -> if (state == VideoSessionState.LOADING) setState(VideoSessionState.LOADED)
            "play" -> setState(VideoSessionState.PLAYING)
            "pause" -> if (state == VideoSessionState.PLAYING || state == VideoSessionState.STARTED ||
                state == VideoSessionState.RESUMED) setState(VideoSessionState.PAUSED)
            "end" -> setState(VideoSessionState.FINISHED)
            "onError" -> setState(VideoSessionState.ERROR)
        }
    }

    private fun setState(next: VideoSessionState) {
        if (state == next) return
        state = next
        listeners.forEach { it.onSessionStateChanged(this) }
    }
}
