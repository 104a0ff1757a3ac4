/*
 * Runs AnalyticsHelper against a MockWebServer whose URL is supplied through a system property. An
 * event tracked before init is not sent. After init, one event goes out as a batch of one, posted
 * to /contentListener, with the caller's properties and the device parameters in the body.
 */
package o

import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelperTest {
    @Test
    fun anEventGoesOutAloneInABatchWithTheDeviceParamsUnderTheCallersOwn() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            // The property is set before init, and the request then reaches the mock server.
            System.setProperty("alralin.analyticsUrl", server.url("/").toString())

            AnalyticsHelper.Companion.trackEvent("before_init", mapOf("k" to "v"))
            AnalyticsHelper.Companion.init(RuntimeEnvironment.getApplication())
            AnalyticsHelper.Companion.trackEvent("pay_start", mapOf("amount" to 12.5, "platform" to "mine"))

            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/contentListener", request.path)
            val body = request.body.readUtf8()
            // The body starts with pay_start as the first event, so the event tracked before init
            // was dropped, not queued.
            assertTrue(body, body.startsWith("{\"events\":[{\"name\":\"pay_start\""))
            // The caller's platform value mine is kept next to the device's osName, so the device
            // parameters do not overwrite it.
            assertTrue(body, body.contains("\"platform\":\"mine\"") && body.contains("\"osName\":\"Android\""))
            assertEquals(1, server.requestCount)
        }
    }
}
