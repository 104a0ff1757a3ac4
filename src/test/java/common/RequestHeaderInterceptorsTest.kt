/*
 * Checks the two request interceptors through a real OkHttp call. Its last interceptor captures
 * the request and answers it, so the test sees the headers exactly as the earlier interceptors
 * left them.
 */
package common

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestHeaderInterceptorsTest {
    private fun send(request: Request): Request {
        var seen: Request? = null
        // The last interceptor answers, so no request leaves the process.
        val answer = Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body("{}".toResponseBody()).build()
        }
        // Order matters: the capturing interceptor is last, so it sees both header changes.
        OkHttpClient.Builder()
            .addInterceptor(NativeAndroidHeaderInterceptor())
            .addInterceptor(ApiInterceptor())
            .addInterceptor(answer)
            .build().newCall(request).execute().close()
        return seen!!
    }

    @Test
    fun marksNativeCallsAndAsksForJsonUnlessTheCallerChoseAType() {
        val plain = send(Request.Builder().url("https://api.example.invalid/a").build())
        assertEquals("NativeAndroid", plain.header("x-client"))
        assertEquals("application/json", plain.header("Accept"))

        // A caller's own Accept header survives, so the JSON default is added only when none is
        // set.
        val chosen = send(Request.Builder().url("https://api.example.invalid/b").header("Accept", "text/plain").build())
        assertEquals("text/plain", chosen.header("Accept"))
    }
}
