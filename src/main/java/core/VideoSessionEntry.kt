package core

import com.alneren.video.base.VideoSource
import com.alneren.video.session.VideoSessionState

/** A player's hold on a session of [SessionManager]: the session, whether it runs or can go on. */
class VideoSessionEntry(val videoSession: VideoSession) {

    fun videoSource(): VideoSource = videoSession.videoSource()

    /** Stops the session and drops it from the manager. */
    fun release() = SessionManager.release(videoSource())

    /** The session is loading or holds its player (loaded, started, playing, paused, resumed). */
    fun isActive(): Boolean = videoSession.getState() in ACTIVE

    /** The session waits for its next step (made, loaded, paused or suspended). */
    fun isReady(): Boolean = videoSession.getState() in READY

    private companion object {
        val ACTIVE = setOf(VideoSessionState.LOADING, VideoSessionState.LOADED, VideoSessionState.STARTED,
            VideoSessionState.PLAYING, VideoSessionState.PAUSED, VideoSessionState.RESUMED)
        val READY = setOf(VideoSessionState.CREATED, VideoSessionState.LOADED, VideoSessionState.PAUSED,
            VideoSessionState.SUSPENDED)
    }
}
