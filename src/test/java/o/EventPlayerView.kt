/*
 * A player view subclass whose members return fixed values or do nothing, so code that takes an
 * FCBaseExoPlayerView can run without media playback. It reports itself as idle: not playing, no
 * ad playing, not seekable, with position 0, duration -1 and volume 1. getType gives null, and
 * getExoPlayer throws UnsupportedOperationException.
 */
package o

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView

/** A player view that only carries events, as the ad managers use it. */
internal class EventPlayerView(context: Context) : FCBaseExoPlayerView(context) {
    override fun getType(): ExoPlayer? = null
    /**
     * The view itself serves as the primary instance.
     */
    override val primaryInstance: Any get() = this
    override val extraInfo: Map<String?, Any?> get() = emptyMap()
    /**
     * Fixed values, so state checks always see a stopped, unseekable player.
     */
    override val currentTime = 0L
    override val isSeekable = false
    override val isPlayingAd = false
    override val isPlaying = false
    override val isReadyForSeek = false
    /**
     * Writable so callers can set the volume; only the stored value changes.
     */
    override var volume = 1f
    override val playerType = PlayerType.ALNEREN
    /**
     * Any caller that asks for the ExoPlayer gets an exception rather than a player.
     */
    override fun getExoPlayer(): ExoPlayer = throw UnsupportedOperationException()
    override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {}
    override fun play() {}
    override fun pause() {}
    override fun seekTo(positionMs: Long) {}
    override fun seekToLive() {}
    override fun retry() {}
    override fun close() {}
    override fun getCurrentPosition() = 0L
    /**
     * The duration is reported as -1, while position and buffered position stay 0.
     */
    override fun getDuration() = -1L
    override fun getBufferedPosition() = 0L
    override fun getVideoSource(): VideoSource? = null
    override fun setSource(source: VideoSource) {}
    override fun setResizeMode(resizeMode: Int) {}
    override fun setScalingMode(scaleMode: Int) {}
    override fun setRepeatMode(repeatMode: Int) {}
    override fun setBitRateRange(min: Int, max: Int) {}
    override fun releaseSurface() {}
    override fun attachedToSurface() {}
    override fun releaseAdManager() {}
    override fun isAdPlaying() = false
}
