package com.alneren.video.base

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.models.AudioTrackInfo
import com.alneren.video.models.VideoInfo
import com.alneren.video.models.VideoTrackInfo
import com.alneren.video.models.PlayerType
import o.PlayerEventListener
import player.PlayheadListener
import player.SessionEvent
import player.VideoSession

/**
 * Base of the video player views: what the session code, the DRM session handler and the player
 * views (FCBaseExoPlayerView and its subclasses) call on a player. Each player implements the
 * playback members; the base logs under the player's class name.
 */
@JvmSuppressWildcards
abstract class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    abstract val primaryInstance: Any
    abstract val extraInfo: Map<String?, Any?>
    abstract val currentTime: Long
    abstract val isSeekable: Boolean
    abstract val isPlayingAd: Boolean
    abstract val isPlaying: Boolean
    abstract val isReadyForSeek: Boolean
    abstract var volume: Float
    abstract val playerType: PlayerType

    abstract fun getExoPlayer(): ExoPlayer
    abstract fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long)
    abstract fun play()
    abstract fun pause()
    abstract fun seekTo(positionMs: Long)
    abstract fun seekToLive()
    abstract fun retry()
    abstract fun close()
    abstract fun destroy()
    abstract fun getCurrentPosition(): Long
    abstract fun getDuration(): Long
    abstract fun getBufferedPosition(): Long
    abstract fun getVideoSource(): VideoSource?
    abstract fun setVideoSource(videoSource: VideoSource)
    abstract fun setSource(source: VideoSource)
    abstract fun setResizeMode(resizeMode: Int)
    abstract fun setScalingMode(scaleMode: Int)
    abstract fun setRepeatMode(repeatMode: Int)
    abstract fun setPlayBackRate(value: Float)
    abstract fun setBitRateRange(min: Int, max: Int)
    abstract fun updateBitRate(maxVideoBitrate: Int)
    abstract fun setSelectedVideoTrack(type: String?, value: Any?)
    abstract fun setSelectedAudioTrack(type: String?, value: Any?)
    abstract fun setSelectedTextTrack(type: String?, value: Any?)
    abstract fun setTextTracks(vttTrackInfo: ArrayList<Map<String, Any?>>)
    abstract fun releaseSurface()
    abstract fun attachedToSurface()
    abstract fun releaseAdManager()
    abstract fun isAdPlaying(): Boolean
    abstract fun isFeatureEnabled(): Boolean
    abstract fun sendEvent(eventName: String, eventData: Map<String, Any?>)
    abstract fun addEventListener(eventListener: PlayerEventListener)
    abstract fun removeEventListener(eventListener: PlayerEventListener)

    fun addListener(eventListener: PlayerEventListener) = addEventListener(eventListener)

    /** As the analytics tracker (o.VideoAnalyticsTracker) follows the player's events. */
    fun addEventCallback(eventListener: PlayerEventListener) = addEventListener(eventListener)

    fun removeListener(eventListener: PlayerEventListener) = removeEventListener(eventListener)

    fun hasVideo(): Boolean = getVideoSource() != null

    fun isPaused(): Boolean = !isPlaying

    open fun isBuffering(): Boolean = false

    open fun isLive(): Boolean = getVideoSource()?.isLive() ?: false

    fun getTotalDuration(): Long = getDuration()

    fun setBitRate(bitRate: Int) = updateBitRate(bitRate)

    /** How much of the video is buffered, in percent of its duration (0 while it is unknown). */
    fun getBufferedPercent(): Int {
        val duration = getDuration()
        return if (duration > 0) (getBufferedPosition() * 100 / duration).toInt().coerceIn(0, 100) else 0
    }

    /** The audio and video tracks of the stream the player holds. */
    fun getVideoInfo(): VideoInfo {
        val audio = mutableListOf<AudioTrackInfo>()
        val video = mutableListOf<VideoTrackInfo>()
        getExoPlayer().currentTracks.groups.forEachIndexed { index, group ->
            for (track in 0 until group.length) {
                val format = group.getTrackFormat(track)
                when (group.type) {
                    C.TRACK_TYPE_VIDEO -> video += VideoTrackInfo(format.id ?: "$index:$track", format.codecs ?: "",
                        format.width, format.bitrate, format.height, format.frameRate.toInt())
                    C.TRACK_TYPE_AUDIO -> audio += AudioTrackInfo(index, format.language ?: "",
                        format.bitrate.toString(), track, format.sampleMimeType ?: "")
                }
            }
        }
        return VideoInfo(audio, video)
    }

    fun getTrackInfo(): VideoInfo = getVideoInfo()

    /** The host screen resumed or paused; players add their own work. */
    open fun onHostResume() {}

    open fun onHostPause() {}

    /** Loads the given video into this player again. */
    open fun loadVideo(videoSource: VideoSource) {
        setSource(videoSource)
    }

    /** Clearing the player releases what it holds. */
    open fun clear() {
        destroy()
    }

    /** Playback stopped: the screen may turn off again. */
    open fun stopPlayback() {
        keepScreenOn = false
    }

    /** Called when playback pauses; players add their own work. */
    open fun onPlaybackPaused() {}

    // The calls of the video session (player.VideoSession) that plays a source on this view.

    /** The session that plays on this view; players that follow it keep it. */
    protected var videoSession: VideoSession? = null
        private set

    open fun setVideoSession(videoSession: VideoSession) {
        this.videoSession = videoSession
    }

    /** The view's events (playhead, loaded, error ...) reach the listener as session events. */
    fun addPlayheadListener(listener: PlayheadListener) =
        addEventListener(PlayerEventListener { listener.onPlayheadEvent(SessionEvent(it.eventName, HashMap(it.data))) })

    /** A position before the start (a resume's rewind from the first playhead) is the start. */
    fun seekToPosition(positionMs: Long) = seekTo(maxOf(0L, positionMs))

    /** The session steps aside: the player pauses and keeps its place. */
    open fun suspendPlayback() = pause()

    /** Plays the session's state: the player plays. */
    fun applyPlaybackState() = play()

    /** Loads the source again (after an error, or without its ads). */
    fun loadSource(videoSource: VideoSource) = loadVideo(videoSource)

    fun reloadSource(videoSource: VideoSource) = loadVideo(videoSource)

    /** The host resumed the session's view. */
    fun resume() = onHostResume()

    /** The picture comes back from a cast device: the view shows the local player again. */
    open fun detachCast() = attachedToSurface()

    /** Before the session's seek to the live edge: a live player goes there (others stay). */
    fun prepareLiveSeek() {
        if (isLive()) seekToLive()
    }

    /** The live edge of the stream: the end of its window. */
    open fun getLiveEdgePosition(): Long = getDuration()

    fun getPlayerDuration(): Long = getDuration()

    /** Where playback starts from. */
    fun getStartPosition(): Long = getCurrentPosition()

    fun isLiveStream(): Boolean = isLive()

    /** The window a DVR source can be seeked back in (its duration), 0 for other sources. */
    fun getDvrWindow(): Long = if (getVideoSource()?.hasDvrWindow() == true) getDuration() else 0L

    /** A live stream played within LIVE_EDGE_TOLERANCE_MS of its live edge. */
    fun isAtLiveEdge(): Boolean = isLive() && getLiveEdgePosition() - getCurrentPosition() <= LIVE_EDGE_TOLERANCE_MS

    fun log(priority: Int, message: String, extra: String? = null) {
        Log.println(priority, javaClass.simpleName, if (extra == null) message else "$message $extra")
    }

    fun logEvent(priority: Int, event: String, details: String?) {
        Log.println(priority, javaClass.simpleName, "$event: $details")
    }

    private companion object {
        /** The live offset a DVR session keeps behind the edge (player.VideoSession's 5 s). */
        const val LIVE_EDGE_TOLERANCE_MS = 5000L
    }
}
