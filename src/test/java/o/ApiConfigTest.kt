/*
 * Builds an ApiConfig whose header supplier returns one padded value and one null. It then sends a
 * request through the config's OkHttp client and inspects the request that reaches the last
 * interceptor. That interceptor records the request and returns a canned 200, so the assertions
 * see the headers exactly as the config applied them.
 */
package o

import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiConfigTest {
    @Test
    fun sendsTrimmedHeadersAndSkipsNullOnes() {
        var seen: Request? = null
        // The last application interceptor answers, so no request leaves the process.
        val answer = Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        }
        // The lambda in fourth position supplies the headers. The trimmed-header assertion only
        // holds if the config's header handling runs before `answer`, the interceptor passed
        // further down.
        val config = ApiConfig(
            "https://api.example.invalid/", 5, null,
            { mapOf("auth" to "  tok  ", "absent" to null) },
            false, false, null, 0L, null, null, null, null, 0L, false,
            answer, null, null, null, Dns.SYSTEM, null, null, false,
        )

        // The call never reaches the network because `answer` returns a response without calling
        // proceed. Closing the response releases the canned body.
        config.okHttpClient().newCall(Request.Builder().url("https://api.example.invalid/x").build()).execute().close()

        assertEquals("tok", seen!!.header("auth"))
        assertNull(seen!!.header("absent"))
        // The Retrofit base URL is the first constructor argument, unchanged, trailing slash
        // included.
        assertEquals("https://api.example.invalid/", config.retrofit().baseUrl().toString())
    }
}
