package common

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each call (method, URL, status and time taken) of a user whose network logging is switched
 * on, under a tag naming the layer that made the call.
 */
class ASUserNetworkInterceptor private constructor(private val source: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.d(TAG, "[$source] ${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        return response
    }

    companion object {
        private const val TAG = "ASUserNetwork"

        @JvmStatic
        fun create(source: String): ASUserNetworkInterceptor = ASUserNetworkInterceptor(source)
    }
}
