/*
 * Exercises VideoSessionManager and the playback sessions it hands out. A recording view logs
 * play, pause, load and reload calls and replays the events a test sends to its listeners. A host
 * player keeps the events its session forwards. The tests cover one session at a time across two
 * players and a stop made through the player module, a new session waiting for a pending one,
 * error retries with the live ad fallback, and a session told that playback began.
 */
package app

import android.content.Context
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.alneren.AlneRenExoPlayerView
import com.alneren.video.session.VideoSessionState
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import core.Logger
import jp.alneren.FCPlayerModule
import o.PlayerEvent
import o.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.RemoteMediaManager
import player.VideoSession as PlaybackSession

@RunWith(RobolectricTestRunner::class)
class VideoSessionManagerTest {

    /** A player view that records what the session asks of it and sends the events a test gives. */
    private class RecordingPlayer(context: Context) : PlayerView(context) {
        /**
         * Ordered log of play, pause, load and reload calls that the tests count and inspect.
         */
        val calls = mutableListOf<String>()
        /**
         * Listeners the session registers; send delivers to each of them.
         */
        private val listeners = mutableListOf<PlayerEventListener>()
        private var source: VideoSource? = null
        /**
         * Iterates over a copy, so a listener that adds or removes listeners during an event
         * cannot disturb the loop. Each listener gets its own event and its own HashMap copy of
         * the data.
         */
        fun send(name: String, data: Map<String, Any?> = emptyMap()) =
            listeners.toList().forEach { it.onEvent(PlayerEvent(name).withData(HashMap(data))) }
        override val primaryInstance: Any get() = this
        override val extraInfo: Map<String?, Any?> get() = emptyMap()
        override val currentTime = 0L
        override val isSeekable = true
        override val isPlayingAd = false
        /**
         * The view counts as playing only while play is the last logged call, so a later pause,
         * load or reload makes it false.
         */
        override val isPlaying get() = calls.lastOrNull() == "play"
        override val isReadyForSeek = true
        override var volume = 1f
        override val playerType = PlayerType.ALNEREN
        /**
         * Any call throws, so these tests pass only while the session paths they drive never ask
         * this view for its ExoPlayer.
         */
        override fun getExoPlayer(): ExoPlayer = throw UnsupportedOperationException()
        override fun setBuffers(minimumBufferMs: Long, maximumBufferMs: Long) {}
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun seekTo(positionMs: Long) {}
        override fun seekToLive() {}
        override fun retry() {}
        override fun close() {}
        override fun destroy() {}
        override fun getCurrentPosition() = 0L
        override fun getDuration() = 0L
        override fun getBufferedPosition() = 0L
        override fun getVideoSource() = source
        /**
         * Logs load and keeps the source that getVideoSource returns. setSource logs reload only
         * and leaves the kept source alone; the retry test counts those reloads.
         */
        override fun setVideoSource(videoSource: VideoSource) { source = videoSource; calls += "load" }
        override fun setSource(source: VideoSource) { calls += "reload" }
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

    /** A player that keeps the events its session sends it. */
    private class HostPlayer(context: Context) : FCVideoPlayer(context) {
        val events = mutableListOf<PlayerEvent>()
        /**
         * Records the event and then hands it to the base player, so the base player's own
         * handling still runs.
         */
        override fun onVideoEvent(event: PlayerEvent) {
            events += event
            super.onVideoEvent(event)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The player module later finds a session by the same url string, as the stop in the first
     * test shows.
     */
    private fun source(url: String) = VideoSource().apply { parseUrl(url) }

    /**
     * Each call builds a new recording view and a session for it, with the shared
     * RemoteMediaManager and an optional host that receives forwarded events. The returned pair
     * lets a test drive the view and read the session.
     */
    private fun session(url: String, host: FCVideoPlayer? = null): Pair<PlaybackSession, RecordingPlayer> {
        val view = RecordingPlayer(context)
        return PlaybackSession(source(url), view, RemoteMediaManager.getInstance(), host, Logger()) to view
    }

    @Test
    fun aPlayerGivenASourcePlaysItInItsSessionAndTheNextPlayersSessionTakesItsPlace() {
        val first = FCVideoPlayer(context)
        val a = source("https://video.test/a.m3u8")
        // startVideoSession registers a session for the source with the manager; idling the main
        // looper lets the queued setup run before the checks.
        first.startVideoSession(a)
        first.playFromStart()
        shadowOf(Looper.getMainLooper()).idle()

        // The player's session is the manager's: its ExoPlayer view is shown in the player and
        // loads the source.
        val firstSession = VideoSessionManager.getVideoSession(a)!!
        val view = firstSession.getPlayerView() as AlneRenExoPlayerView
        assertSame(first, view.parent)
        assertSame(a, view.getVideoSource())
        assertTrue(firstSession.isActive())

        val second = FCVideoPlayer(context)
        val b = source("https://video.test/b.m3u8")
        second.startVideoSession(b)
        second.playFromStart()
        shadowOf(Looper.getMainLooper()).idle()

        // One session at a time: the first one ends and its view leaves the screen.
        assertNull(VideoSessionManager.getVideoSession(a))
        // The old session object stays readable after the manager lets it go, so its FINISHED
        // state can still be checked.
        assertEquals(VideoSessionState.FINISHED, firstSession.getPlaybackSession().getState())
        assertNull(view.parent)
        val secondSession = VideoSessionManager.getVideoSession(b)!!
        assertSame(second, secondSession.getPlayerView().parent)

        // The script stops the source's playback through the player module: its session ends.
        FCPlayerModule(ReactApplicationContext(context))
            .stopPlayback(JavaOnlyMap.of("url", "https://video.test/b.m3u8"), PromiseImpl(null, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(VideoSessionManager.getVideoSession(b))
        assertEquals(VideoSessionState.FINISHED, secondSession.getPlaybackSession().getState())
    }

    @Test
    fun aNewSessionWaitsUntilThePendingOneStepsAside() {
        val (playing, _) = session("https://video.test/a.m3u8")
        val (next, _) = session("https://video.test/b.m3u8")
        playing.startSession()
        // playing is started and marked pending, so a new session has to wait for it.
        VideoSessionManager.setPendingSession(playing)
        val order = mutableListOf<String>()

        // With a session pending, the callback is held; the check right after shows it has not
        // run.
        VideoSessionManager.INSTANCE.stopSession(next) { order += "next starts with ${playing.getState()}" }
        assertTrue(order.isEmpty())
        // Suspending the pending session releases the held callback, which runs before
        // suspendSession returns and already sees SUSPENDED.
        playing.suspendSession {}

        assertEquals(listOf("next starts with SUSPENDED"), order)
        // With none pending, the next one starts at once.
        VideoSessionManager.setPendingSession(null)
        // With nothing pending, the callback runs during the call itself.
        VideoSessionManager.INSTANCE.stopSession(next) { order += "again" }
        assertEquals("again", order.last())
    }

    @Test
    fun aRestartableErrorReloadsThreeTimesThenEndsTheSessionWithASourceError() {
        val host = HostPlayer(context)
        val (session, view) = session("https://video.test/live.m3u8", host)
        session.startSession()
        // video_loaded carries the session's own source in its data before the errors arrive.
        view.send("video_loaded", mapOf("videoSource" to session.getVideoSource()))

        // Four AUTO_RESTART errors. The first three each reload the source, and the fourth ends
        // the session, so the host hears a single onError whose retryType is rewritten to
        // SOURCE_ERROR.
        repeat(4) { view.send("onError", mapOf("retryType" to "AUTO_RESTART")) }

        assertEquals(3, view.calls.count { it == "reload" })
        val error = host.events.single { it.name == "onError" }
        assertEquals("SOURCE_ERROR", error.getValue("retryType"))
        assertEquals(VideoSessionState.FINISHED, session.getState())

        // A live ad load error turns the stream's DAI ads off and loads it again without them.
        val (live, liveView) = session("https://video.test/live2.m3u8")
        // DAI is switched on with the IMA DAI extension type before the session starts.
        live.getVideoSource().ssai = DAI().apply { isEnabled = true; sdkType = DAISDKType.IMA_DAI_EXTENSION }
        live.startSession()
        liveView.send("liveStreamAdLoadError")
        // The enabled flag and the SDK type are both reset on the same source object, and the
        // view's last call is a reload, not a load.
        assertFalse(live.getVideoSource().ssai.isEnabled())
        assertEquals(DAISDKType.NO_SDK, (live.getVideoSource().ssai as DAI).sdkType)
        assertEquals("reload", liveView.calls.last())
    }

    @Test
    fun aSessionToldThatPlaybackStartedKeepsPlaying() {
        val (session, view) = session("https://video.test/c.m3u8")
        session.startSession()

        // The state moves to PLAYING without the session sending the view a pause at any point.
        session.onDidPlay()

        assertEquals(VideoSessionState.PLAYING, session.getState())
        assertFalse("pause" in view.calls)
    }
}
