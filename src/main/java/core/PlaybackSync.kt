package core

import com.alneren.video.session.VideoSessionState
import java.util.concurrent.CopyOnWriteArrayList
import player.SessionCallback
import player.VideoSession

/**
 * The sessions that follow the app to the background and back: pauseAll pauses each one that
 * plays, resumeAll resumes those it paused.
 */
object PlaybackSync {
    private val sessions = CopyOnWriteArrayList<VideoSession>()
    private val paused = CopyOnWriteArrayList<VideoSession>()

    @JvmStatic
    fun attach(session: VideoSession) {
        if (!sessions.contains(session)) sessions.add(session)
    }

    /** A session app.VideoSessionManager made follows the app to the background and back. */
    @JvmStatic
    fun register(session: app.VideoSession) = attach(session.videoSession)

    @JvmStatic
    fun pauseAll() {
        sessions.filter { it.getState() == VideoSessionState.PLAYING }.forEach {
            it.pause()
            paused.add(it)
        }
    }

    @JvmStatic
    fun resumeAll() {
        paused.forEach {
            it.play(SessionCallback {})
        }
        paused.clear()
    }

    /** Drops the sessions that have finished or failed. */
    @JvmStatic
    fun prune() {
        val ended = sessions.filter { it.getState() == VideoSessionState.FINISHED || it.getState() == VideoSessionState.ERROR }
        sessions.removeAll(ended.toSet())
        paused.removeAll(ended.toSet())
    }
}
