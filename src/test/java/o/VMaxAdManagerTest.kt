/*
 * Runs the pre-roll flow end to end against a MockWebServer. FCPlayerModule gets the account, app
 * id, base64 key and key id. The first session then makes the ad SDK fetch an AES-GCM sealed
 * source config, and the second session's pre-roll posts an ad-spot query, gets a bid whose VAST
 * media points back at the server, plays it and lets the content resume. System properties point
 * the SDK at the server, and they are cleared in finally along with the ad formats in
 * VmaxRegistry. The second test checks that a pause made while the pre-roll loads survives the end
 * of loading.
 */
package o

import android.os.Looper
import android.view.View
import app.VideoSessionManager
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VMAX
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.AlneRenExoPlayerView
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.videohelper.VmaxAdExternalVastNetwork
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo
import com.dorvero.vmaxgamvideohelper.VmaxAdGamVideoExo
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import jp.alneren.FCPlayerModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** With the ad account the scripts give and a local ad server, a player's pre-roll asks that server for an ad, plays it, and the content resumes. */
@RunWith(RobolectricTestRunner::class)
class VMaxAdManagerTest {

    /**
     * Encrypts text with AES-GCM under key, using a fixed 12-byte IV of bytes 0 to 11 and a
     * 128-bit tag. It returns base64 of the IV followed by the ciphertext with its tag appended,
     * so a reader can split off the first 12 bytes as the IV.
     */
    private fun sealed(text: String, key: ByteArray): String {
        val iv = ByteArray(12) { it.toByte() }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    // About a second of MPEG-1 layer III frames (128 kbit/s, 44.1 kHz; zeros after each header), served as the ad's media.
    private val media = Buffer().apply { repeat(38) { write(byteArrayOf(-1, -5, -112, 0)); write(ByteArray(413)) } }

    /**
     * Builds a source from url with client-side ads and pre-roll on, and one pre-roll tag named
     * preroll1, matching the ad spot in the served config and the impid in the bid. It then
     * creates a session on a new FCVideoPlayer through VideoSessionManager and starts its playback
     * session.
     */
    private fun startSession(url: String) = VideoSessionManager.createVideoSession(VideoSource().apply {
        parseUrl(url)
        csai = VMAX().apply {
            isEnabled = true
            isPreRollEnabled = true
            preRollTimeout = 5
            preRollMaxDuration = 10
            preRollVastTags = listOf(VMAXVastTag("preroll1", "VAST"))
        }
    }, FCVideoPlayer(RuntimeEnvironment.getApplication())).getPlaybackSession().apply { startSession() }

    @Test
    fun aPreRollFromTheAdServerPlaysAndTheContentResumesAfterIt() {
        // A 16-byte key: its base64 form goes to the module and the same bytes seal the config, so
        // both sides hold one key.
        val key = ByteArray(16) { (it + 1).toByte() }
        val server = MockWebServer()
        // PORT is replaced with the server's port at dispatch time, because the port is known only
        // after start.
        val config = """{"services":{"as":{"domain":"127.0.0.1:PORT","apikey":"as-key"}},"inventory":{"adspots":{"preroll1":{"status":1}}}}"""
        // A one-second inline VAST ad with a single progressive media file served here at /ad.mp4.
        // The quotes are written as backslash-quote in a raw string, so they stay escaped when the
        // VAST is embedded as the JSON string adm.
        val vast = """<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdSystem>Test</AdSystem><AdTitle>Promo</AdTitle><Creatives><Creative><Linear>""" +
            """<Duration>00:00:01</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" bitrate=\"128\">""" +
            """http://127.0.0.1:PORT/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"""
        // One seat bid for impid preroll1 whose render signature names instream video; adm carries
        // the VAST.
        val bid = """{"seatbid":[{"group":0,"bid":[{"impid":"preroll1","adm":"$vast","ext":{"modules":{"render":{"signature":"iab.instreamvideo"}}}}]}]}"""
        // Routes by path. The source-config path for acc1, app1 and key1 gets the sealed config,
        // any adspot path gets the bid, and /ad.mp4 gets a clone of the media buffer, because
        // reading an okio Buffer consumes it. Anything else gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/acc1/source-config/1.0.0/app1/key1") ->
                    MockResponse().setBody(sealed(config.replace("PORT", "${server.port}"), key))
                request.path!!.startsWith("/acc1/adspot/") -> MockResponse().setBody(bid.replace("PORT", "${server.port}"))
                request.path == "/ad.mp4" -> MockResponse().setBody(media.clone())
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        // These properties are set after start because the URL needs the bound port; they are
        // process-wide, so finally clears them.
        System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:${server.port}")
        System.setProperty("vmax.serviceScheme", "http")
        try {
            val context = RuntimeEnvironment.getApplication()
            // The key id key1 and account acc1 match the config path the dispatcher answers; the
            // promise has no callbacks, so the result itself is not observed here.
            FCPlayerModule(ReactApplicationContext(context)).initializeVideoModule(
                false, "acc1", "app1", Base64.getEncoder().encodeToString(key), "key1", false, PromiseImpl(null, null))

            // The first player starts the ad SDK, which fetches its source config from the server.
            startSession("https://video.test/first.m3u8")
            // The config fetch runs in the background, so the looper is idled until sdkReady turns
            // true, and the assertion fails the test if it never does.
            idleUntil { VMaxAdManager.sdkReady }
            assertTrue(VMaxAdManager.sdkReady)
            // A non-null ad space shows the preroll1 spot from the decrypted config is usable.
            assertNotNull(VmaxManager.getInstance().createVmaxAdSpace("preroll1", context))

            // The next player's pre-roll sends an ad request for its tag.
            val session = startSession("https://video.test/second.m3u8")
            val player = session.getPlayerView() as AlneRenExoPlayerView
            val events = mutableListOf<String>()
            player.addEventListener(PlayerEventListener {
                // The ad shows in the player's default layout.
                events += if (it.eventName == "adStarted") "adStarted " + (player.findViewWithTag<View>("VideoAdPlayerContainer") != null) else it.eventName
            })
            // Idling the main looper lets the pre-roll start and send its ad request.
            shadowOf(Looper.getMainLooper()).idle()
            // Earlier requests, such as the config fetch, are skipped until the first adspot
            // request; takeRequest returns null after 5 seconds without one, and the !! below then
            // fails the test.
            var request = server.takeRequest(5, TimeUnit.SECONDS)
            while (request != null && !request.path!!.contains("/adspot/")) request = server.takeRequest(5, TimeUnit.SECONDS)
            // The ad request is a POST to the versioned query path under the account, and its body
            // names the tag.
            assertEquals("/acc1/adspot/1.0.1/query", request!!.path)
            assertEquals("POST", request.method)
            assertTrue(request.body.readUtf8().contains("preroll1"))

            // The answered ad plays to its end; then the break ends and the content plays again.
            for (i in 0 until 1500) {
                // Stops once the break has ended and a preroll_loading_end is recorded after
                // adBreakEnded. Each of at most 1500 rounds sleeps 10 ms of real time for the
                // player threads and the server and advances the looper 10 ms, about 15 seconds in
                // all.
                if (events.contains("adBreakEnded") && events.lastIndexOf("preroll_loading_end") > events.indexOf("adBreakEnded")) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
            // Only names starting with ad are compared: exactly break start, an ad start inside
            // the default container, ad end and break end, with no second ad.
            assertEquals(listOf("adBreakStarted", "adStarted true", "adEnded", "adBreakEnded"), events.filter { it.startsWith("ad") })
            assertFalse(player.isAdPlaying())
            // Full volume and playWhenReady true show the player has left the ad state with
            // content set to play.
            assertEquals(1f, player.volume, 0f)
            assertTrue(player.getExoPlayer().playWhenReady)
            VideoSessionManager.releaseVideoSession(session.getVideoSource())
        } finally {
            // The ad formats the player registered stay for the process; later tests start from none.
            listOf(VmaxAdInstreamVideo::class.java, VmaxAdGamVideoExo::class.java, VmaxAdExternalVastNetwork::class.java)
                .forEach { VmaxRegistry.getInstance().removeVmaxAd(it) }
            // Cleared so later tests in the same process do not reach the stopped local server.
            System.clearProperty("vmax.sourceConfigUrl")
            System.clearProperty("vmax.serviceScheme")
            // The server is shut down last, after the SDK state is cleared.
            server.shutdown()
        }
    }

    @Test
    fun aPlayerPausedWhileItsPreRollLoadsStaysPausedWhenThePreRollGivesUp() {
        // This test sets up no server or account of its own, and the pre-roll is expected to give
        // up loading.
        try {
            val session = startSession("https://video.test/paused.m3u8")
            val player = session.getPlayerView() as AlneRenExoPlayerView
            val events = mutableListOf<String>()
            player.addEventListener(PlayerEventListener { events += it.eventName })
            shadowOf(Looper.getMainLooper()).idle()
            // Right after start the player reports ad playback while the pre-roll loads.
            assertTrue(player.isAdPlaying())

            // This pause happens while loading, before preroll_loading_end.
            player.pause()
            // Waits up to 1000 rounds of 10 ms for the pre-roll to give up; the idle after the
            // loop drains work posted after that event.
            for (i in 0 until 1000) {
                if (events.contains("preroll_loading_end")) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(events.contains("preroll_loading_end"))
            // playWhenReady false shows the end of loading did not resume playback over the pause.
            assertFalse(player.getExoPlayer().playWhenReady)
            VideoSessionManager.releaseVideoSession(session.getVideoSource())
        } finally {
            // A player started with an account left by an earlier test registers the ad formats too.
            listOf(VmaxAdInstreamVideo::class.java, VmaxAdGamVideoExo::class.java, VmaxAdExternalVastNetwork::class.java)
                .forEach { VmaxRegistry.getInstance().removeVmaxAd(it) }
        }
    }
}
