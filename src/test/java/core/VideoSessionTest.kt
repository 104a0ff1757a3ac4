package core

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.session.VideoSessionState
import o.PlayerEvent
import o.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoSessionTest {

    /** A player that records what the session asks of it and sends the events a test gives. */
    private class RecordingPlayer(context: Context) : PlayerView(context) {
        val calls = mutableListOf<String>()
        private val listeners = mutableListOf<PlayerEventListener>()
        private var source: VideoSource? = null
        fun send(name: String) = listeners.toList().forEach { it.onEvent(PlayerEvent(name)) }
        override val primaryInstance: Any get() = this
        override val extraInfo: Map<String?, Any?> get() = emptyMap()
        override val currentTime = 0L
        override val isSeekable = true
        override val isPlayingAd = false
        override val isPlaying get() = calls.lastOrNull() == "play"
        override val isReadyForSeek = true
        override var volume = 1f
        override val playerType = PlayerType.ALNEREN
        override fun getExoPlayer(): ExoPlayer = throw UnsupportedOperationException()
        override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {}
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun seekTo(positionMs: Long) { calls += "seek $positionMs" }
        override fun seekToLive() { calls += "live" }
        override fun retry() {}
        override fun close() {}
        override fun destroy() { calls += "destroy" }
        override fun getCurrentPosition() = 0L
        override fun getDuration() = 0L
        override fun getBufferedPosition() = 0L
        override fun getVideoSource() = source
        override fun setVideoSource(videoSource: VideoSource) { source = videoSource; calls += "load" }
        override fun setSource(source: VideoSource) {}
        override fun setResizeMode(resizeMode: Int) {}
        override fun setScalingMode(scaleMode: Int) {}
        override fun setRepeatMode(repeatMode: Int) {}
        override fun setPlayBackRate(value: Float) {}
        override fun setBitRateRange(min: Int, max: Int) {}
        override fun updateBitRate(maxVideoBitrate: Int) {}
        override fun setSelectedVideoTrack(type: String?, value: Any?) {}
        override fun setSelectedAudioTrack(type: String?, value: Any?) {}
        override fun setSelectedTextTrack(type: String?, value: Any?) {}
        override fun setTextTracks(vttTrackInfo: ArrayList<Map<String, Any?>>) {}
        override fun releaseSurface() {}
        override fun attachedToSurface() {}
        override fun releaseAdManager() {}
        override fun isAdPlaying() = false
        override fun isFeatureEnabled() = false
        override fun sendEvent(eventName: String, eventData: Map<String, Any?>) {}
        override fun addEventListener(eventListener: PlayerEventListener) { listeners += eventListener }
        override fun removeEventListener(eventListener: PlayerEventListener) { listeners -= eventListener }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun session(url: String): Pair<VideoSession, RecordingPlayer> {
        val player = RecordingPlayer(context)
        val source = VideoSource().apply { parseUrl(url) }
        return VideoSession(source, player) to player
    }

    @Test
    fun aSessionLoadsStartsAndPlaysOnItsPlayerAndStopsForGood() {
        val (session, player) = session("https://video.test/a.m3u8")
        val seen = mutableListOf<VideoSessionState>()
        session.addListener(object : SessionStateListener {
            override fun onSessionStateChanged(currentSession: VideoSession) { seen += currentSession.getState() }
        })
        var done = 0
        session.startSession()
        player.send("video_loaded")
        session.load { done++ }
        player.send("play")
        session.pause()
        session.release()
        player.send("play")

        assertEquals(listOf(VideoSessionState.LOADING, VideoSessionState.LOADED, VideoSessionState.STARTED,
            VideoSessionState.PLAYING, VideoSessionState.PAUSED, VideoSessionState.FINISHED), seen)
        assertEquals(listOf("load", "play", "pause", "destroy"), player.calls)
        assertEquals(1, done)
    }

    @Test
    fun aPlayerErrorFailsTheSessionAndANewSessionWaitsForThePlayingOneToSuspend() {
        val (failing, failingPlayer) = session("https://video.test/a.m3u8")
        failing.startSession()
        failingPlayer.send("onError")
        assertEquals(VideoSessionState.ERROR, failing.getState())

        val (playing, playingPlayer) = session("https://video.test/b.m3u8")
        val (next, _) = session("https://video.test/c.m3u8")
        playing.startSession()
        playingPlayer.send("video_loaded")
        playing.load {}
        SessionManager.register(playing)
        val order = mutableListOf<String>()
        SessionManager.runWhenReady(next) { order += "next starts with ${playing.getState()}" }
        SessionManager.register(null)

        assertEquals(listOf("next starts with SUSPENDED"), order)
    }
}
