/*
 * Checks that NetworkUtil.hitUrl requests a tracking URL with a plain GET, path and query kept,
 * against a MockWebServer.
 */
package com.dorvero.ng.utilities

import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkUtilTest {
    @Test
    fun aTrackingUrlIsFetchedAsAPlainGet() {
        val server = MockWebServer()
        server.enqueue(MockResponse())
        server.start()

        NetworkUtil.hitUrl(server.url("/imp?e=start").toString())

        // Waits up to 5 s for the request; on timeout hit is null, and the assertion then fails
        // comparing against "null null".
        val hit = server.takeRequest(5, TimeUnit.SECONDS)
        server.shutdown()
        assertEquals("GET /imp?e=start", "${hit?.method} ${hit?.path}")
    }
}
