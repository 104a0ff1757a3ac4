/*
 * Sends one request through NetworkClient.apiService to a MockWebServer and inspects what arrived.
 * It checks that the request's own header is dropped and that the app's default headers are sent
 * instead.
 */
package o

import com.app.dream11.dream11.DreamApplication
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {

    @Test
    fun eachRequestGoesOutWithTheAppsDefaultHeadersInPlaceOfItsOwn() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            val request = Request.Builder().url(server.url("/plugins")).header("X-Own", "1").build()

            NetworkClient.apiService().execute(request).use { assertEquals("ok", it.body!!.string()) }

            val recorded = server.takeRequest()
            // X-Own was set on the outgoing request but must not arrive; the fixed version and OS
            // values and the app's package name must arrive.
            assertEquals(null, recorded.getHeader("X-Own"))
            assertEquals("627", recorded.getHeader("X-App-Version-Name"))
            assertEquals("Android", recorded.getHeader("X-OS-Type"))
            assertEquals(DreamApplication.getAppContext().packageName, recorded.getHeader("packageName"))
        }
    }
}
