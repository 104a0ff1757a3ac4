package o

import androidx.media3.datasource.HttpDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieCronetDataSourceTest {
    private fun upstream(headers: Map<String, List<String>>, sent: MutableMap<String, String>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HttpDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "setRequestProperty" -> { sent[args[0] as String] = args[1] as String; null }
                "getResponseHeaders" -> headers
                "getUri" -> android.net.Uri.EMPTY
                "getResponseCode" -> 403
                else -> null
            }
        } as HttpDataSource

    @Test
    fun cookiesSetByAResponseGoWithSourcesMadeAfterIt() {
        CookieCronetDataSource.getCookies().clear()
        val first = mutableMapOf<String, String>()
        val source = CookieCronetDataSource(upstream(mapOf("Set-Cookie" to listOf("a=1", "b=2")), first))
        assertFalse(first.containsKey("Cookie"))
        assertEquals("https://media.example/", first["referer"])

        source.responseHeaders
        val second = mutableMapOf<String, String>()
        CookieCronetDataSource(upstream(emptyMap(), second))
        assertEquals("a=1;b=2", second["Cookie"])
    }
}
