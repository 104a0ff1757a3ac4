package core

import android.content.Context
import android.view.ViewGroup
import com.alneren.video.base.PlayerView
import com.alneren.video.models.PlayerType
import com.alneren.video.base.VideoSource
import com.alneren.video.session.VideoSessionState

/**
 * The video sessions of the app, one a source, and the one that holds the screen now: a player
 * asks for its source's session, registers it as current, and waits for the current one to
 * step aside (suspended) before its own starts.
 */
object SessionManager {
    private val sessions = LinkedHashMap<VideoSource, VideoSessionEntry>()
    private var current: VideoSession? = null

    /**
     * The source's session, made on first need with a player view of the source's player type,
     * shown in the parent (a session kept from another parent moves its view over).
     */
    @JvmStatic
    @Synchronized
    fun createSession(videoSource: VideoSource, parent: ViewGroup): VideoSessionEntry {
        val kept = sessions[videoSource]
        val entry = if (kept != null && kept.videoSession.getState() !in ENDED) kept else {
            kept?.let { release(videoSource) }
            VideoSessionEntry(VideoSession(videoSource, createPlayerView(videoSource.playerType, parent)))
                .also { sessions[videoSource] = it }
        }
        val view = entry.videoSession.getTrackInfo()
        if (view.parent !== parent) {
            (view.parent as? ViewGroup)?.removeView(view)
            parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return entry
    }

    /** The player view of a player type, by its class (the ExoPlayer view for ALNEREN). */
    private fun createPlayerView(playerType: PlayerType, parent: ViewGroup): PlayerView {
        val className = PLAYER_VIEWS.getValue(playerType)
        return Class.forName(className).getConstructor(Context::class.java).newInstance(parent.context) as PlayerView
    }

    @JvmStatic
    @Synchronized
    fun currentSession(): VideoSession? = current

    @JvmStatic
    @Synchronized
    fun register(session: VideoSession?) {
        current = session
    }

    /** Runs the block now when no other session holds the screen, else once that one is suspended. */
    @JvmStatic
    fun runWhenReady(session: VideoSession, block: () -> Unit) {
        val active = currentSession()
        if (active == null || active === session || active.getState() in IDLE) {
            block()
        } else {
            active.suspend(SessionCommand { block() })
        }
    }

    @JvmStatic
    @Synchronized
    fun sessionFor(videoSource: VideoSource): VideoSession? = sessions[videoSource]?.videoSession

    @JvmStatic
    fun findSession(videoSource: VideoSource): VideoSession? = sessionFor(videoSource)

    /** Stops the source's session, takes its player view off the screen and forgets it. */
    @JvmStatic
    fun release(videoSource: VideoSource) {
        val entry = synchronized(this) {
            val removed = sessions.remove(videoSource) ?: return
            if (current === removed.videoSession) current = null
            removed
        }
        val view = entry.videoSession.getTrackInfo()
        entry.videoSession.release()
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private val PLAYER_VIEWS = mapOf(PlayerType.ALNEREN to "com.alneren.video.players.alneren.AlneRenExoPlayerView")
    private val ENDED = setOf(VideoSessionState.FINISHED, VideoSessionState.ERROR)
    private val IDLE = setOf(VideoSessionState.CREATED, VideoSessionState.SUSPENDED,
        VideoSessionState.FINISHED, VideoSessionState.ERROR)
}
