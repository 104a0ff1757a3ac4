package core

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource

/**
 * One playback of a source in the ExoPlayer view: seeking (to a position, the live edge or near it)
 * and the playhead the view reports. While playing it sends a "progress" event every second; it
 * stops while the player buffers or is idle (release) and starts again when ready.
 */
class PlaybackSession(private val view: PlayerView) {
    private val handler = Handler(Looper.getMainLooper())
    private var videoSource: VideoSource? = null
    private var settings: BufferConfig.SessionSettings? = null
    private var ticking = false
    private val tick = object : Runnable {
        override fun run() {
            sendProgress()
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val player: Player get() = view.getExoPlayer()

    fun setVideoSource(videoSource: VideoSource) {
        this.videoSource = videoSource
    }

    fun applySettings(settings: BufferConfig.SessionSettings) {
        this.settings = settings
    }

    fun seek(positionMs: Long) = player.seekTo(positionMs)

    /** To the live edge, less the minimum offset the settings keep (the default position without one). */
    fun goLive() {
        val offset = settings?.minOffsetToLiveEdgeMs ?: 0
        if (player.isCurrentMediaItemLive && offset > 0 && player.duration != C.TIME_UNSET) {
            player.seekTo(maxOf(0, player.duration - offset))
        } else {
            player.seekToDefaultPosition()
        }
    }

    /** To the given number of seconds behind the end of the window. */
    fun seekToNear(seconds: Int) {
        val duration = player.duration
        if (duration != C.TIME_UNSET) player.seekTo(maxOf(0, duration - seconds * 1000L))
    }

    fun getCurrentPosition(): Long = player.currentPosition

    fun getDuration(): Long = player.duration

    fun getBufferedPosition(): Long = player.bufferedPosition

    /** The wall-clock time of the playhead for a live window, else the position. */
    fun getCurrentTime(): Long {
        val timeline = player.currentTimeline
        if (!timeline.isEmpty) {
            val window = timeline.getWindow(player.currentMediaItemIndex, Timeline.Window())
            if (window.windowStartTimeMs != C.TIME_UNSET) return window.windowStartTimeMs + player.currentPosition
        }
        return player.currentPosition
    }

    fun isPlayingAd(): Boolean = player.isPlayingAd

    fun isReadyForSeek(): Boolean = player.playbackState == Player.STATE_READY && player.isCurrentMediaItemSeekable

    fun start() {
        if (!ticking) {
            ticking = true
            handler.post(tick)
        }
    }

    fun onReady() {
        if (player.playWhenReady) start()
    }

    fun release() {
        ticking = false
        handler.removeCallbacks(tick)
    }

    private fun sendProgress() {
        val duration = player.duration.takeIf { it != C.TIME_UNSET }
        // The playhead and duration go as Int: the session and the player view read them so.
        view.sendEvent(
            "progress",
            hashMapOf(
                "playheadPosition" to player.currentPosition.toInt(),
                "duration" to duration?.toInt(),
                "currentPosition" to getCurrentTime(),
                "totalDuration" to (duration ?: 0L),
                "isBuffering" to (player.playbackState == Player.STATE_BUFFERING),
                "bufferedPercent" to player.bufferedPercentage,
            ),
        )
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
