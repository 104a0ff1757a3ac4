package app

import android.content.Context
import android.view.ViewGroup
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.session.VideoSessionState
import core.AppEnvironment
import core.PlayerManager
import player.RemoteMediaManager

/**
 * A player's video session as app.VideoSessionManager keeps it: the player view of the source's
 * player type, shown in the player, and the playback session (player.VideoSession) that plays the
 * source on it.
 */
class VideoSession(private val parent: FCVideoPlayer, videoSource: VideoSource) {

    private val playerView: PlayerView = createPlayerView(videoSource.playerType, parent.context)

    val videoSession = player.VideoSession(videoSource, playerView, RemoteMediaManager.getInstance(), parent,
        AppEnvironment.getInstance().logger)

    private var released = false

    init {
        // The view's player is made with the SDK's buffer limits.
        val buffers = PlayerManager.getInstance().bufferConfig()
        playerView.setBuffers(buffers.getMinBufferMs(), buffers.getMaxBufferMs())
        parent.addView(playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun getPlaybackSession(): player.VideoSession = videoSession

    fun getVideoSource(): VideoSource = videoSession.getVideoSource()

    fun videoSource(): VideoSource = getVideoSource()

    fun getPlayerView(): PlayerView = playerView

    /** The session is loading or holds its player (loaded, started, playing, paused, resumed). */
    fun isActive(): Boolean = videoSession.getState() in ACTIVE

    /** The session waits for its next step (made, loaded, paused or suspended). */
    fun isReady(): Boolean = videoSession.getState() in READY

    /** Back to the start: the playback stops and the session is FINISHED, its player kept. */
    fun reset() = videoSession.resetSession()

    /** Stops the playback for good, clears the player and takes its view off the screen. */
    fun release() {
        if (released) return
        released = true
        if (videoSession.getState() != VideoSessionState.FINISHED) videoSession.resetSession()
        playerView.clear()
        (playerView.parent as? ViewGroup)?.removeView(playerView)
    }

    /** Another session takes the screen, or the host dropped this one: it is released. */
    fun dispose() = release()

    private companion object {
        val ACTIVE = setOf(VideoSessionState.LOADING, VideoSessionState.LOADED, VideoSessionState.STARTED,
            VideoSessionState.PLAYING, VideoSessionState.PAUSED, VideoSessionState.RESUMED)
        val READY = setOf(VideoSessionState.CREATED, VideoSessionState.LOADED, VideoSessionState.PAUSED,
            VideoSessionState.SUSPENDED)

        /** The player view classes by player type (the ExoPlayer view for ALNEREN). */
        val PLAYER_VIEWS = mapOf(PlayerType.ALNEREN to "com.alneren.video.players.alneren.AlneRenExoPlayerView")

        fun createPlayerView(playerType: PlayerType, context: Context): PlayerView =
            Class.forName(PLAYER_VIEWS.getValue(playerType)).getConstructor(Context::class.java)
                .newInstance(context) as PlayerView
    }
}
