/*
 * Builds a real player through VideoSessionManager, attaches a VideoAnalyticsTracker and collects
 * every AnalyticsEvent posted on Bus. The first test checks the start properties taken from the
 * URL, the context params and the remote-config session prefix. It then checks that player events
 * are forwarded and that two end events give one videoSessionEnded and one videoSessionEnd. The
 * second test checks that only video track changes with a new bitrate are reported.
 */
package o

import android.os.Looper
import androidx.media3.common.C
import app.VideoSessionManager
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VideoSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The analytics of a video session follow the player that the app's session manager makes for its source. */
@RunWith(RobolectricTestRunner::class)
class VideoAnalyticsTrackerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private val posted = ArrayList<AnalyticsEvent>()

    @Test
    fun aSignedInViewersSessionStartsWithItsMetadataHearsThePlayerAndEndsOnce() {
        // The prefix default is set before the tracker starts, so the session id it generates
        // begins with fc-.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("video_analytics_session_prefix" to "fc-"))
        // Subscribing before the tracker is built catches the start event, which is posted before
        // any looper idle.
        Bus.current().subscribe { posted += it }
        val context = RuntimeEnvironment.getApplication()
        val source = VideoSource().apply {
            parseUrl("https://video.test/live.m3u8?token=t")
            contextParams["userId"] = 42
            contextParams["contentName"] = "Final"
        }
        val player = VideoSessionManager.createVideoSession(source, FCVideoPlayer(context)).getPlayerView()

        VideoAnalyticsTracker(context, source, player)

        // single fails unless exactly one start event was posted.
        val start = posted.single { it.name == "videoSessionStarted" }.properties
        // streamUrl drops the query string while streamCompleteUrl keeps it. viewerId is the user
        // id as a string, userId keeps the int, and tourName, absent from the params, reads NA.
        assertEquals("https://video.test/live.m3u8", start["streamUrl"])
        assertEquals("https://video.test/live.m3u8?token=t", start["streamCompleteUrl"])
        assertEquals("42", start["viewerId"])
        assertEquals(42, start["userId"])
        assertEquals("Final", start["contentName"])
        assertEquals("NA", start["tourName"])
        assertEquals(true, (start["fcVideoSessionId"] as String).startsWith("fc-"))

        // The load error is forwarded with its errorCode; the second end adds no further events.
        player.sendEvent("httpLoadError", mapOf("errorCode" to "404"))
        player.sendEvent("end", emptyMap())
        player.sendEvent("end", emptyMap())
        // Idling runs any work these events posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("videoSessionStarted", "httpLoadError", "videoSessionEnded", "videoSessionEnd"),
            posted.map { it.name })
        assertEquals("404", posted[1].properties["errorCode"])
        VideoSessionManager.releaseVideoSession(source)
    }

    @Test
    fun aVideoTrackChangeIsReportedOnlyWhenItsBitratesDiffer() {
        Bus.current().subscribe { posted += it }
        val context = RuntimeEnvironment.getApplication()
        val source = VideoSource().apply { parseUrl("https://video.test/vod.m3u8") }
        val player = VideoSessionManager.createVideoSession(source, FCVideoPlayer(context)).getPlayerView()
        VideoAnalyticsTracker(context, source, player)
        // Sends a track selection of the given type whose selected video track has the given
        // bitrate; the actual and max bitrates stay fixed, so only the selected one varies.
        fun track(type: Int, bitrate: Int) = player.sendEvent("onTrackSelected", mapOf("trackGroupType" to type,
            "actualBitrate" to 800, "maxBitrate" to 2000, "selectedVideoTrack" to mutableMapOf("bitrate" to bitrate)))

        // Video 1200, the same 1200 again (not reported), audio 64 (ignored), then video 900, so
        // the updates are 1200 and 900.
        track(C.TRACK_TYPE_VIDEO, 1200)
        track(C.TRACK_TYPE_VIDEO, 1200)
        track(C.TRACK_TYPE_AUDIO, 64)
        track(C.TRACK_TYPE_VIDEO, 900)
        shadowOf(Looper.getMainLooper()).idle()

        // selectedBitRate carries the selected track's bitrate, not actualBitrate 800 or
        // maxBitrate 2000.
        val updates = posted.filter { it.name == "videoBitrateUpdate" }.map { it.properties["selectedBitRate"] }
        assertEquals(listOf(1200, 900), updates)
        VideoSessionManager.releaseVideoSession(source)
    }
}
