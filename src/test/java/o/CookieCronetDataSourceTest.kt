/*
 * Tests that CookieCronetDataSource keeps cookies from a response's Set-Cookie headers and sends
 * them again only to requests for the same host. The upstream helper builds a dynamic-proxy
 * HttpDataSource. setRequestProperty and clearRequestProperty write to and remove from the sent
 * map. The proxy returns the given headers and URI, a 403 response code and 0 from open; every
 * other call yields null.
 */
package o

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieCronetDataSourceTest {
    private fun upstream(headers: Map<String, List<String>>, uri: String, sent: MutableMap<String, String>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HttpDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "setRequestProperty" -> { sent[args[0] as String] = args[1] as String; null }
                "clearRequestProperty" -> { sent.remove(args[0] as String); null }
                "getResponseHeaders" -> headers
                "getUri" -> Uri.parse(uri)
                "getResponseCode" -> 403
                "open" -> 0L
                else -> null
            }
        } as HttpDataSource

    @Test
    fun cookiesSetByAResponseGoOnlyToItsHost() {
        val first = mutableMapOf<String, String>()
        // Wrapping the first upstream sends no Cookie yet, but sets a referer made from the scheme
        // and the host with its first label dropped, ending in "/".
        val source = CookieCronetDataSource(upstream(mapOf("Set-Cookie" to listOf("a=1; Path=/", "b=2")), "https://a.media.example/v/1.m3u8", first))
        assertFalse(first.containsKey("Cookie"))
        assertEquals("https://media.example/", first["referer"])

        // Reading responseHeaders stores the Set-Cookie values; the second instance then sends
        // them, so the store is shared across instances.
        source.responseHeaders
        val second = mutableMapOf<String, String>()
        val next = CookieCronetDataSource(upstream(emptyMap(), "", second))
        next.open(DataSpec(Uri.parse("https://a.media.example/v/2.ts")))
        // Attributes such as Path are stripped and the name=value pairs are joined with ";".
        assertEquals("a=1;b=2", second["Cookie"])
        next.open(DataSpec(Uri.parse("https://other.example/v/2.ts")))
        // For another host the Cookie header is cleared from the same map it was set on, so no
        // cookie leaks across hosts.
        assertFalse(second.containsKey("Cookie"))
    }
}
