package o

import androidx.media3.exoplayer.ExoPlayer

/**
 * The app's listener of its video sessions (core.PlayerManager.sessionListener), as
 * o.VideoAnalyticsTracker tells it: the player a session plays on, with the session's properties,
 * and a failed playback; its tracker id goes with the session's analytics.
 */
interface VideoSessionListener {
    val trackerId: String?

    fun onPlayerAttached(player: ExoPlayer, properties: Map<String, Any?>)

    fun onPlaybackFailed(data: Map<String, Any?>)
}
