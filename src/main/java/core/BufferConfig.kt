package core

import com.alneren.video.base.ExoPlayerConfig
import com.alneren.video.players.alneren.PlayerInstanceType

/**
 * The ExoPlayer view's buffer settings, from the player tuning the bridge sent: the buffer limits,
 * the live-edge offsets its sessions keep, and whether each view has its own player.
 */
class BufferConfig(private val config: ExoPlayerConfig) {
    fun getMinBufferMs(): Long = config.minBufferMs.toLong()

    fun getMaxBufferMs(): Long = config.maxBufferMs.toLong()

    fun sessionType(): PlayerInstanceType = PlayerInstanceType.MULTIPLE_INSTANCE

    fun getSessionSettings(): SessionSettings =
        SessionSettings(config.minOffsetToLiveEdge.toLong(), config.maxOffsetToLiveEdge.toLong())

    /** How far behind the live edge (ms) a live stream is played, at least and at most. */
    data class SessionSettings(val minOffsetToLiveEdgeMs: Long, val maxOffsetToLiveEdgeMs: Long)
}
