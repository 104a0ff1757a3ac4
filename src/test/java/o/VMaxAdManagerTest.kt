package o

import android.os.Looper
import app.VideoSessionManager
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.VMAX
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.base.VideoSource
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** With the ad account the scripts give and a local ad server, a player's pre-roll asks that server for an ad. */
@RunWith(RobolectricTestRunner::class)
class VMaxAdManagerTest {

    private fun sealed(text: String, key: ByteArray): String {
        val iv = ByteArray(12) { it.toByte() }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    private fun startSession(url: String) = VideoSessionManager.createVideoSession(VideoSource().apply {
        parseUrl(url)
        csai = VMAX().apply {
            isEnabled = true
            isPreRollEnabled = true
            preRollTimeout = 1
            preRollMaxDuration = 10
            preRollVastTags = listOf(VMAXVastTag("preroll1", "VAST"))
        }
    }, FCVideoPlayer(RuntimeEnvironment.getApplication())).getPlaybackSession().apply { startSession() }

    @Test
    fun aPreRollsAdRequestReachesTheAdServerOnceTheSdkHasItsConfig() {
        val key = ByteArray(16) { (it + 1).toByte() }
        val server = MockWebServer()
        val config = """{"services":{"as":{"domain":"127.0.0.1:PORT","apikey":"as-key"}},"inventory":{"adspots":{"preroll1":{"status":1}}}}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/acc1/source-config/1.0.0/app1/key1")) {
                    MockResponse().setBody(sealed(config.replace("PORT", "${server.port}"), key))
                } else {
                    MockResponse().setBody("{}")
                }
        }
        server.start()
        System.setProperty("vmax.sourceConfigUrl", "http://127.0.0.1:${server.port}")
        System.setProperty("vmax.serviceScheme", "http")
        try {
            val context = RuntimeEnvironment.getApplication()
            FCPlayerModule(ReactApplicationContext(context)).initializeVideoModule(
                false, "acc1", "app1", Base64.getEncoder().encodeToString(key), "key1", false, PromiseImpl(null, null))

            // The first player starts the ad SDK, which fetches its source config from the server.
            startSession("https://video.test/first.m3u8")
            idleUntil { VMaxAdManager.sdkReady }
            assertTrue(VMaxAdManager.sdkReady)
            assertNotNull(VmaxManager.getInstance().createVmaxAdSpace("preroll1", context))

            // The next player's pre-roll sends an ad request for its tag.
            startSession("https://video.test/second.m3u8")
            shadowOf(Looper.getMainLooper()).idle()
            var request = server.takeRequest(5, TimeUnit.SECONDS)
            while (request != null && !request.path!!.contains("/adspot/")) request = server.takeRequest(5, TimeUnit.SECONDS)
            assertEquals("/acc1/adspot/1.0.1/query", request!!.path)
            assertEquals("POST", request.method)
            assertTrue(request.body.readUtf8().contains("preroll1"))
        } finally {
            // The ad formats the player registered stay for the process; later tests start from none.
            listOf(VmaxAdInstreamVideo::class.java, VmaxAdGamVideoExo::class.java, VmaxAdExternalVastNetwork::class.java)
                .forEach { VmaxRegistry.getInstance().removeVmaxAd(it) }
            System.clearProperty("vmax.sourceConfigUrl")
            System.clearProperty("vmax.serviceScheme")
            server.shutdown()
        }
    }
}
